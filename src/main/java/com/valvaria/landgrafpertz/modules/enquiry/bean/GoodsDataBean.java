/*
 * Groups a part code, a part name and a creation time with a list of QualitysBean entries. Each
 * entry holds a qualityFrom string, a double amount and an askForPriceSum string. The list is
 * stored and returned as the same reference the caller supplied.
 */
package com.valvaria.landgrafpertz.modules.enquiry.bean;

import java.util.List;

public class GoodsDataBean {

    private String partsCode;
    private String partsName;
    private String create_time;
    private List<QualitysBean> qualitys;

    public String getPartsCode() {
        return partsCode;
    }

    public void setPartsCode(String partsCode) {
        this.partsCode = partsCode;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPartsName() {
        return partsName;
    }

    public void setPartsName(String partsName) {
        this.partsName = partsName;
    }

    /**
     * Returns the list that was passed to setQualitys, not a copy, or null if it was never set, so
     * a change made through either reference is seen through both.
     */
    public List<QualitysBean> getQualitys() {
        return qualitys;
    }

    public void setQualitys(List<QualitysBean> qualitys) {
        this.qualitys = qualitys;
    }

    /**
     * Being static and nested, an entry can be created without an enclosing GoodsDataBean; amount
     * defaults to 0.0, and the two strings default to null.
     */
    public static class QualitysBean {

        private String qualityFrom;
        private double amount;
        private String askForPriceSum;

        public String getAskForPriceSum() {
            return askForPriceSum;
        }

        public void setAskForPriceSum(String askForPriceSum) {
            this.askForPriceSum = askForPriceSum;
        }

        public String getQualityFrom() {
            return qualityFrom;
        }

        public void setQualityFrom(String qualityFrom) {
            this.qualityFrom = qualityFrom;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
