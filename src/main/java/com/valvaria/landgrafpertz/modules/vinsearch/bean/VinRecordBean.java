package com.valvaria.landgrafpertz.modules.vinsearch.bean;

import java.util.List;

public class VinRecordBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VinRecordBean.DataBean.VinSearchLogsBean> vinSearchLogs;

        public List<VinRecordBean.DataBean.VinSearchLogsBean> getVinSearchLogs() {
            return vinSearchLogs;
        }

        public static class VinSearchLogsBean {
            private CarDataBean carData;
            private long ctime;
            private int id;
            private int status;
            private String tid;
            private String vin;

            public CarDataBean getCarData() {
                return carData;
            }

            public long getCtime() {
                return ctime;
            }

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getTid() {
                return tid;
            }

            public String getVin() {
                return vin;
            }
        }
    }
}
