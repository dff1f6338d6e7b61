/*
 * Holds one goods line of an order: code, id, image, name, quantity, two prices, an oe string and
 * a remark. It implements Serializable, so instances can travel as Intent or Bundle extras.
 * Quantity and pay price are the only fields with setters, so they are the only values callers can
 * change after the object is filled.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

import java.io.Serializable;

public class OrderGoodsBean implements Serializable {
    private String good_code;
    private String goods_id;
    private String goods_image;
    private String goods_name;
    private int goods_num;
    private double goods_pay_price;
    private double goods_price;
    private String oe;
    private String remark;

    public String getGood_code() {
        return good_code;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public double getGoods_pay_price() {
        return goods_pay_price;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setGoods_pay_price(double goods_pay_price) {
        this.goods_pay_price = goods_pay_price;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public String getOe() {
        return oe;
    }

    public String getRemark() {
        return remark;
    }
}
