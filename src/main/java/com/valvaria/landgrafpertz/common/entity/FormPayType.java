/*
 * Groups three payment settings for an order: trPayer, a consigner carriage pay type and a payment
 * method.
 */
package com.valvaria.landgrafpertz.common.entity;

public class FormPayType {

    private String trPayer;
    private String consignerCarriagePaytype;
    /**
     * Starts as "1" while the other two start as null. setPaymentMethod can replace it, null
     * included.
     */
    private String paymentMethod = "1";

    public String getTrPayer() {
        return trPayer;
    }

    public void setTrPayer(String trPayer) {
        this.trPayer = trPayer;
    }

    public String getConsignerCarriagePaytype() {
        return consignerCarriagePaytype;
    }

    public void setConsignerCarriagePaytype(String consignerCarriagePaytype) {
        this.consignerCarriagePaytype = consignerCarriagePaytype;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
