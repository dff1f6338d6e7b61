/*
 * Holds one employee's name with two double figures and an answer sum kept as a String; the
 * accessors pass values straight through.
 */
package com.valvaria.landgrafpertz.modules.enquiry.bean;

public class StaffDataBean {

    private String employeeName;
    /**
     * This is a primitive double, so a missing value reads as 0.0; the class fixes no time unit.
     */
    private double avgTime;
    private double orderMoney;
    private String answerSum;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public double getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(double avgTime) {
        this.avgTime = avgTime;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getAnswerSum() {
        return answerSum;
    }

    public void setAnswerSum(String answerSum) {
        this.answerSum = answerSum;
    }
}
