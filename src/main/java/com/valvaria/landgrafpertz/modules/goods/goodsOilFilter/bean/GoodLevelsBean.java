/*
 * Holds one price level for a goods item as a plain serializable bean: eleven private fields, each
 * read and written through a matching getter and setter with no checks or conversions, plus a
 * toString for logging. Lists of these beans are carried in the customerLevelData field of
 * SubmitGoodsEntity.GoodDataBean.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import java.io.Serializable;

public class GoodLevelsBean implements Serializable {

    /**
     * The only long field. toString leaves it out, so two beans that print the same can still
     * differ in platformId.
     */
    private long platformId;
    private int changeType;
    /**
     * Stored as a double, so the price is binary floating point: 0.1 is held only approximately,
     * and toString prints a whole price such as 100 as 100.0.
     */
    private double price;
    private int isDefault;
    private String color;
    private int levelId;
    private int referField;
    /**
     * minBuy and allowBuyFlag are Strings here, while the deprecated CustomerLevelDataBean in
     * SubmitGoodsEntity keeps fields with the same names as ints, so values copied between the two
     * must be parsed or formatted.
     */
    private String minBuy;
    private String allowBuyFlag;
    private String levelName;
    private int discount;

    public long getPlatformId() {
        return platformId;
    }

    public void setPlatformId(long platformId) {
        this.platformId = platformId;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getReferField() {
        return referField;
    }

    public void setReferField(int referField) {
        this.referField = referField;
    }

    public String getMinBuy() {
        return minBuy;
    }

    public void setMinBuy(String minBuy) {
        this.minBuy = minBuy;
    }

    public String getAllowBuyFlag() {
        return allowBuyFlag;
    }

    public void setAllowBuyFlag(String allowBuyFlag) {
        this.allowBuyFlag = allowBuyFlag;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Joins every field except platformId. String fields are wrapped in single quotes and a null
     * one prints as 'null'; numeric fields print without quotes.
     */
    @Override
    public String toString() {
        return "GoodLevelsBean{" +
                "changeType=" + changeType +
                ", price=" + price +
                ", isDefault=" + isDefault +
                ", color='" + color + '\'' +
                ", levelId=" + levelId +
                ", referField=" + referField +
                ", minBuy='" + minBuy + '\'' +
                ", allowBuyFlag='" + allowBuyFlag + '\'' +
                ", levelName='" + levelName + '\'' +
                ", discount=" + discount +
                '}';
    }
}
