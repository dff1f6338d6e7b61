package com.valvaria.landgrafpertz.modules.enquiry.bean;

import java.util.List;

public class AskForPriceStatisticChartResponseBean {
    private String code;
    private AskForPriceStatisticChartResponseBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public AskForPriceStatisticChartResponseBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<AskForPriceStatisticChartResponseBean.DataBean.AskForPriceStaticsticChartBean> askForPriceStaticsticChart;

        public List<AskForPriceStatisticChartResponseBean.DataBean.AskForPriceStaticsticChartBean> getAskForPriceStaticsticChart() {
            return askForPriceStaticsticChart;
        }

        public static class AskForPriceStaticsticChartBean {
            private String askDate;
            private int askSum;

            public String getAskDate() {
                return askDate;
            }

            public int getAskSum() {
                return askSum;
            }
        }
    }
}
