/*
 * Serializable description of one source for a part. Every text field starts with a default value,
 * so each getter returns non-null until a setter stores null.
 */
package com.valvaria.landgrafpertz.modules.enquiry.bean;

import java.io.Serializable;

public class ReportSourceBean implements Serializable {
    /**
     * This starts as the string "0" rather than empty; it is text, not a boolean, so callers must
     * compare strings.
     */
    private String isAsk = "0";//是否登记该货源
    private String brandName = "";//货源品牌
    private String warranty = "";//质保期间
    /**
     * The price is kept as text with an empty default, so any numeric use needs parsing and must
     * handle the empty case.
     */
    private String amount = "";//货源价格
    private String qualityFrom = "";//货源品质
    private String qualityValue = "";//货源来源
    private String remark = ""; //备注
    /**
     * This is the only primitive field and defaults to 0.
     */
    private long detailId;//货源id
    public long getDetailId() {
        return detailId;
    }

    public void setDetailId(long detailId) {
        this.detailId = detailId;
    }

    public String getQualityValue() {
        return qualityValue;
    }

    public void setQualityValue(String qualityValue) {
        this.qualityValue = qualityValue;
    }

    public String getIsAsk() {
        return isAsk;
    }

    public void setIsAsk(String isAsk) {
        this.isAsk = isAsk;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getQualityFrom() {
        return qualityFrom;
    }

    public void setQualityFrom(String qualityFrom) {
        this.qualityFrom = qualityFrom;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
