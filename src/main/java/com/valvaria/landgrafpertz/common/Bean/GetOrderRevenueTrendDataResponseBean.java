package com.valvaria.landgrafpertz.common.Bean;

import java.util.List;

/**
 * Revenue trend reply, reached as data.revenueTrend. It holds three chart series for one period:
 * order amount, order count and amount received. Each series is a list of LineChartDataBean
 * points.
 */
public class GetOrderRevenueTrendDataResponseBean {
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
        private GetOrderRevenueTrendDataResponseBean.DataBean.RevenueTrendBean revenueTrend;

        public GetOrderRevenueTrendDataResponseBean.DataBean.RevenueTrendBean getRevenueTrend() {
            return revenueTrend;
        }

        public static class RevenueTrendBean {
            /**
             * The period bounds are strings from the server and are never parsed here.
             */
            private String dendTime;
            private String dstartTime;
            /**
             * The three lists are separate, so nothing here guarantees they have the same length
             * or the same time labels.
             */
            private List<LineChartDataBean> orderAmount;
            private List<LineChartDataBean> orderNumber;
            private List<LineChartDataBean> receiptAmount;

            public String getDendTime() {
                return dendTime;
            }

            public String getDstartTime() {
                return dstartTime;
            }

            public List<LineChartDataBean> getOrderAmount() {
                return orderAmount;
            }

            public List<LineChartDataBean> getOrderNumber() {
                return orderNumber;
            }

            public List<LineChartDataBean> getReceiptAmount() {
                return receiptAmount;
            }
        }
    }
}
