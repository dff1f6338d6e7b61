/*
 * Mutable holder for one line's figures: three sums kept as strings and an order amount kept as a
 * double. Getters and setters pass values straight through, with no checks or conversion.
 */
package com.valvaria.landgrafpertz.modules.enquiry.bean;

public class AreaDataBean {

    private String lineName;
    private String answerSum;
    private String customerSum;
    private String askForPriceSum;
    /**
     * Unlike the three sums above, this is a primitive double, so an unset value reads as 0.0
     * rather than null.
     */
    private double orderMoney;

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

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getAnswerSum() {
        return answerSum;
    }

    public void setAnswerSum(String answerSum) {
        this.answerSum = answerSum;
    }

    public String getCustomerSum() {
        return customerSum;
    }

    public void setCustomerSum(String customerSum) {
        this.customerSum = customerSum;
    }
}
