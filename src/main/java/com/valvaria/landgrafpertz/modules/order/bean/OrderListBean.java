/*
 * Read-only summary row for one order: buyer, creation time, goods count, amount, serial number,
 * status message, platform and store. The amount, the time and iftaxes are strings, so any
 * arithmetic or formatting must parse them first. No constructor or setter assigns the fields, so
 * their values come from outside this class.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

public class OrderListBean {
    private String buyerName;
    private String createTime;
    private int goodsNum;
    private String iftaxes;
    private String orderMoney;
    private String orderSn;
    private String orderStatusMessage;
    private String platformName;
    private String storeName;

    public String getBuyerName() {
        return buyerName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getIftaxes() {
        return iftaxes;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderStatusMessage() {
        return orderStatusMessage;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getStoreName() {
        return storeName;
    }
}
