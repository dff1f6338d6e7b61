/*
 * Describes one goods line of an order: an id, the price paid per unit and a quantity.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

public class OrderGoodBean {

    private String goods_id;
    private Double goods_pay_price;
    private int goods_num;

    /**
     * This is the only constructor, so every line starts with all three values; the price may
     * still be null because it is a boxed Double, while the count is a primitive int.
     */
    public OrderGoodBean(String goods_id, Double goods_pay_price, int goods_num) {
        this.goods_id = goods_id;
        this.goods_pay_price = goods_pay_price;
        this.goods_num = goods_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public Double getGoods_pay_price() {
        return goods_pay_price;
    }

    public void setGoods_pay_price(Double goods_pay_price) {
        this.goods_pay_price = goods_pay_price;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }
}
