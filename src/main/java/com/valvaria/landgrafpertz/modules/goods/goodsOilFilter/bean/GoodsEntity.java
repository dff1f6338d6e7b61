/*
 * One goods row in which every value is kept as a String, price and quantity included. Only clzt
 * has a setter, so it is the one field callers can overwrite.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

public class GoodsEntity {
    private String clzt;
    private String good_type;
    private String goodcode;
    private String goodname;
    private String id;
    private String pictuerId;
    /**
     * Price and qty are text, so any arithmetic must parse them first. Parsing throws on null,
     * empty or non-numeric values.
     */
    private String price;
    private String qty;

    public String getClzt() {
        return clzt;
    }

    public void setClzt(String clzt) {
        this.clzt = clzt;
    }

    public String getGood_type() {
        return good_type;
    }

    public String getGoodcode() {
        return goodcode;
    }

    public String getGoodname() {
        return goodname;
    }

    public String getId() {
        return id;
    }

    public String getPictuerId() {
        return pictuerId;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }
}
