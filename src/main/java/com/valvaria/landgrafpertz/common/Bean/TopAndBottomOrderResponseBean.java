/*
 * Wraps an order summary response: a code and message plus a data part with two blocks, a top
 * block of string figures and a bottom block of int order counts. There are no constructors or
 * setters, so a field that is never assigned stays null for strings and zero for ints.
 */
package com.valvaria.landgrafpertz.common.Bean;

public class TopAndBottomOrderResponseBean {
    private String code;
    /**
     * Stays null unless something fills it, so check it before reading either block.
     */
    private TopAndBottomOrderResponseBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public TopAndBottomOrderResponseBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private TopAndBottomOrderResponseBean.DataBean.IndexBottomBean indexBottom;
        private TopAndBottomOrderResponseBean.DataBean.IndexTopBean indexTop;

        public TopAndBottomOrderResponseBean.DataBean.IndexBottomBean getIndexBottom() {
            return indexBottom;
        }

        public TopAndBottomOrderResponseBean.DataBean.IndexTopBean getIndexTop() {
            return indexTop;
        }

        public static class IndexBottomBean {
            /**
             * These counts are ints, so a missing value reads as 0 rather than null, unlike the
             * string figures in IndexTopBean.
             */
            private int cancel;
            private int delivered;
            private int finish;
            private int nonPayment;
            private int toSendOrder;

            public int getCancel() {
                return cancel;
            }

            public int getDelivered() {
                return delivered;
            }

            public int getFinish() {
                return finish;
            }

            public int getNonPayment() {
                return nonPayment;
            }

            public int getToSendOrder() {
                return toSendOrder;
            }
        }

        public static class IndexTopBean {
            /**
             * Every figure here is a string, including transactionAmount, so it has to be parsed
             * before any arithmetic.
             */
            private String ordersToDay;
            private String returnOfOrder;
            private String toQuote;
            /**
             * IndexBottomBean also has a toSendOrder, typed int; the two are separate fields read
             * through different getters.
             */
            private String toSendOrder;
            private String transactionAmount;
            private String waitReceivingOrder;

            public String getOrdersToDay() {
                return ordersToDay;
            }

            public String getReturnOfOrder() {
                return returnOfOrder;
            }

            public String getToQuote() {
                return toQuote;
            }

            public String getToSendOrder() {
                return toSendOrder;
            }

            public String getTransactionAmount() {
                return transactionAmount;
            }

            public String getWaitReceivingOrder() {
                return waitReceivingOrder;
            }
        }
    }
}
