/*
 * Mutable holder that pairs a customer title with that customer's figures; every field is read and
 * written directly, with no validation.
 */
package com.valvaria.landgrafpertz.modules.enquiry.bean;

public class ClientDataBean {

    private String customerTitle;
    private String askForPriceSum;
    private double orderMoney;
    /**
     * This is an int, while AreaDataBean and StaffDataBean keep answerSum as a String, so moving a
     * value between these beans needs a conversion; unset, it reads as 0.
     */
    private int answerSum;

    public String getCustomerTitle() {
        return customerTitle;
    }

    public void setCustomerTitle(String customerTitle) {
        this.customerTitle = customerTitle;
    }

    public String getAskForPriceSum() {
        return askForPriceSum;
    }

    public void setAskForPriceSum(String askForPriceSum) {
        this.askForPriceSum = askForPriceSum;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public int getAnswerSum() {
        return answerSum;
    }

    public void setAnswerSum(int answerSum) {
        this.answerSum = answerSum;
    }
}
