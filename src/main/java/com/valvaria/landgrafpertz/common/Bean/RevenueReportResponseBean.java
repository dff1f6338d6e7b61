/*
 * Order revenue reply, reached as data.orderRevenue.result. Unlike the other statistics replies,
 * its totals are typed numbers rather than strings. The period bounds stay as strings.
 */
package com.valvaria.landgrafpertz.common.Bean;

public class RevenueReportResponseBean {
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
        private RevenueReportResponseBean.DataBean.OrderRevenueBean orderRevenue;

        public RevenueReportResponseBean.DataBean.OrderRevenueBean getOrderRevenue() {
            return orderRevenue;
        }

        public static class OrderRevenueBean {
            private String dendTime;
            private String dstartTime;
            private RevenueReportResponseBean.DataBean.OrderRevenueBean.ResultBean result;

            public String getDendTime() {
                return dendTime;
            }

            public String getDstartTime() {
                return dstartTime;
            }

            public RevenueReportResponseBean.DataBean.OrderRevenueBean.ResultBean getResult() {
                return result;
            }

            public static class ResultBean {
                /**
                 * orderSum is an int and reads 0 when it is not set.
                 */
                private int orderSum;
                /**
                 * receivableAmount is a binary double, so amounts such as 0.1 are not stored
                 * exactly; round or format it before display.
                 */
                private double receivableAmount;

                public int getOrderSum() {
                    return orderSum;
                }

                public double getReceivableAmount() {
                    return receivableAmount;
                }
            }
        }
    }
}
