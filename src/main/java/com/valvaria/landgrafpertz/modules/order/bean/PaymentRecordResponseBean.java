/*
 * Response for an order's payment record, nested as data.appInfo.paymentRecord beside code and
 * message. The record carries the order serial, a list of individual PaymentListBean entries, and
 * the goods, order, received, remaining, transfer and peferential amounts. All of these amounts
 * are strings. The class neither converts nor checks the amounts, so callers must parse them
 * before any arithmetic. Any level of the data, appInfo and paymentRecord chain may be null when
 * it was not filled.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

import java.util.List;

public class PaymentRecordResponseBean {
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
        private AppInfoBean appInfo;

        public AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            /**
             * The fully qualified nested name refers to the same PaymentRecordBean class declared
             * below.
             */
            private PaymentRecordResponseBean.DataBean.AppInfoBean.PaymentRecordBean paymentRecord;

            public PaymentRecordResponseBean.DataBean.AppInfoBean.PaymentRecordBean getPaymentRecord() {
                return paymentRecord;
            }

            public static class PaymentRecordBean {
                private String goodsMoney;
                private String orderMoney;
                private String orderSn;
                /**
                 * Individual payments of the order; each entry holds its collected amount as a
                 * nullable Double, unlike the string totals in this class.
                 */
                private List<PaymentListBean> paymentList;
                private String peferentialAmount;
                private String receivedMoney;
                private String remainMoney;
                private String transferMoney;

                public String getGoodsMoney() {
                    return goodsMoney;
                }

                public String getOrderMoney() {
                    return orderMoney;
                }

                public String getOrderSn() {
                    return orderSn;
                }

                public List<PaymentListBean> getPaymentList() {
                    return paymentList;
                }

                public String getPeferentialAmount() {
                    return peferentialAmount;
                }

                public String getReceivedMoney() {
                    return receivedMoney;
                }

                public String getRemainMoney() {
                    return remainMoney;
                }

                public String getTransferMoney() {
                    return transferMoney;
                }
            }
        }
    }
}
