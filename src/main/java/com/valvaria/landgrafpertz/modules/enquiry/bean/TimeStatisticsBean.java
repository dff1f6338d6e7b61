/*
 * Three-level response shape: a code and message at the top, then a DataBean wrapper, then the
 * AskForPriceStaticsticBean figures inside it. Reaching a figure means calling
 * getData().getAskForPriceStaticstic(), and either step returns null if that level was never set,
 * so callers must check both before reading a count.
 */
package com.valvaria.landgrafpertz.modules.enquiry.bean;

public class TimeStatisticsBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because it is static and nested, this wrapper can be created on its own; its one field is
     * the statistics object, which stays null until set.
     */
    public static class DataBean {

        private AskForPriceStaticsticBean askForPriceStaticstic;

        public AskForPriceStaticsticBean getAskForPriceStaticstic() {
            return askForPriceStaticstic;
        }

        public void setAskForPriceStaticstic(AskForPriceStaticsticBean askForPriceStaticstic) {
            this.askForPriceStaticstic = askForPriceStaticstic;
        }

        public static class AskForPriceStaticsticBean {

            /**
             * Declared as Object, so any value type can be stored and callers must cast it; it
             * defaults to null, while every other field here is a primitive that defaults to zero.
             */
            private Object id;
            private double orderMoney;
            private int orderSum;
            /**
             * askforpriceSum differs in case from askForPriceSum in the other beans, which makes
             * its accessor getAskforpriceSum.
             */
            private int askforpriceSum;
            private int customerSum;
            /**
             * This rate is stored as given, not computed from orderSum and askforpriceSum, so
             * nothing keeps it consistent with them.
             */
            private double orderRates;
            private int answerSum;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public double getOrderRates() {
                return orderRates;
            }

            public void setOrderRates(double orderRates) {
                this.orderRates = orderRates;
            }

            public int getOrderSum() {
                return orderSum;
            }

            public void setOrderSum(int orderSum) {
                this.orderSum = orderSum;
            }

            public int getAskforpriceSum() {
                return askforpriceSum;
            }

            public void setAskforpriceSum(int askforpriceSum) {
                this.askforpriceSum = askforpriceSum;
            }

            public int getAnswerSum() {
                return answerSum;
            }

            public void setAnswerSum(int answerSum) {
                this.answerSum = answerSum;
            }

            public int getCustomerSum() {
                return customerSum;
            }

            public void setCustomerSum(int customerSum) {
                this.customerSum = customerSum;
            }

            public double getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(double orderMoney) {
                this.orderMoney = orderMoney;
            }
        }
    }
}
