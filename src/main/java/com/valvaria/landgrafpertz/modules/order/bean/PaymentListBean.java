/*
 * One payment entry of an order: collected amount, confirm and pay times, order and pay serials,
 * pay code and a display status string.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

public class PaymentListBean {
    /**
     * This is a boxed Double, so it may be null; unboxing a null value throws
     * NullPointerException.
     */
    private Double collectedAmount;
    private String confirmTime;
    private String orderSn;
    private String payCode;
    private String paySn;
    private String payTime;
    private String showStatus;

    public Double getCollectedAmount() {
        return collectedAmount;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPaySn() {
        return paySn;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShowStatus() {
        return showStatus;
    }
}
