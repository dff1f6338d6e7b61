/*
 * Detail reply for one goods order: a code and a result record. The record covers the consigner
 * (person, company, address, mobile), the receiver (person, company, address, telephone), the line
 * and line serial names, several charges, insurance, a goods count, the payer and the order
 * serial, plus a list of log strings. All values are strings with getters only, so amounts and
 * counts need parsing before any arithmetic.
 */
package com.valvaria.landgrafpertz.common.entity;

import java.util.List;

public class GoodsOrderDetailResponseBean {
    private String code;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String collectionPayment;
        private String consigner;
        private String consignerAddress;
        private String consignerCompany;
        private String consignerMobile;
        /**
         * Count kept as text; convert it before doing arithmetic, and note that Integer.parseInt
         * throws on null or non-numeric input.
         */
        private String feeGoodsCount;
        private String insurance;
        private String lineName;
        private String lineSnName;
        /**
         * Log lines as plain strings, unlike OrderDetialsEntity.LogsBean, which splits each entry
         * into a time and a message.
         */
        private List<String> logs;
        private String orderSn;
        private String receiveAddress;
        private String receiveCompany;
        private String receivePerson;
        private String receiveTelephone;
        private String trPayer;
        /**
         * Charge kept as text like the other amounts here, so "12.50" must be parsed before it can
         * be summed.
         */
        private String transportCharge;

        public String getCollectionPayment() {
            return collectionPayment;
        }

        public String getConsigner() {
            return consigner;
        }

        public String getConsignerAddress() {
            return consignerAddress;
        }

        public String getConsignerCompany() {
            return consignerCompany;
        }

        public String getConsignerMobile() {
            return consignerMobile;
        }

        public String getFeeGoodsCount() {
            return feeGoodsCount;
        }

        public String getInsurance() {
            return insurance;
        }

        public String getLineName() {
            return lineName;
        }

        public String getLineSnName() {
            return lineSnName;
        }

        public List<String> getLogs() {
            return logs;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public String getReceiveCompany() {
            return receiveCompany;
        }

        public String getReceivePerson() {
            return receivePerson;
        }

        public String getReceiveTelephone() {
            return receiveTelephone;
        }

        public String getTrPayer() {
            return trPayer;
        }

        public String getTransportCharge() {
            return transportCharge;
        }
    }
}
