/*
 * Sales-return statistics reply, reached as data.salesReturn.result. The period bounds and both
 * totals are kept as server strings. A missing level leaves its getter returning null, so chained
 * getters can throw NullPointerException.
 */
package com.valvaria.landgrafpertz.common.Bean;

public class ReturnStatisticsResponseBean {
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
        private ReturnStatisticsResponseBean.DataBean.SalesReturnBean salesReturn;

        public ReturnStatisticsResponseBean.DataBean.SalesReturnBean getSalesReturn() {
            return salesReturn;
        }

        public static class SalesReturnBean {
            /**
             * dstartTime and dendTime mark the period that the totals cover.
             */
            private String dendTime;
            private String dstartTime;
            private ReturnStatisticsResponseBean.DataBean.SalesReturnBean.ResultBean result;

            public String getDendTime() {
                return dendTime;
            }

            public String getDstartTime() {
                return dstartTime;
            }

            public ReturnStatisticsResponseBean.DataBean.SalesReturnBean.ResultBean getResult() {
                return result;
            }

            public static class ResultBean {
                /**
                 * returnMoney and returnNumber are strings, so a caller must parse them before
                 * comparing or adding them.
                 */
                private String returnMoney;
                private String returnNumber;

                public String getReturnMoney() {
                    return returnMoney;
                }

                public String getReturnNumber() {
                    return returnNumber;
                }
            }
        }
    }
}
