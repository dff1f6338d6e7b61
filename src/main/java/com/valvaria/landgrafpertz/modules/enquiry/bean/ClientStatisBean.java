package com.valvaria.landgrafpertz.modules.enquiry.bean;

import java.util.List;

public class ClientStatisBean {
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private AskForPriceListBean askForPriceList;

        public AskForPriceListBean getAskForPriceList() {
            return askForPriceList;
        }

        public static class AskForPriceListBean {
            private List<ClientDataBean> data;

            public List<ClientDataBean> getData() {
                return data;
            }
        }
    }
}
