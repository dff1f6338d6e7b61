/*
 * Holds an order's totals and its goods lines as a plain mutable object with one getter and setter
 * per field. The money fields are boxed Double, so they read as null until set rather than as
 * zero.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

import java.util.List;

public class OrderBean {

    private String customer_address_id;
    private Double order_money;
    private Double goods_money;
    private Double taxmoney;
    /**
     * The getter and setter hand over this list reference as it is, so edits made to the list
     * after setOrderGoods show up in the bean.
     */
    private List<OrderGoodBean> orderGoods;

    public String getCustomer_address_id() {
        return customer_address_id;
    }

    public void setCustomer_address_id(String customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public Double getOrder_money() {
        return order_money;
    }

    public void setOrder_money(Double order_money) {
        this.order_money = order_money;
    }

    public Double getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(Double goods_money) {
        this.goods_money = goods_money;
    }

    public Double getTaxmoney() {
        return taxmoney;
    }

    public void setTaxmoney(Double taxmoney) {
        this.taxmoney = taxmoney;
    }

    public List<OrderGoodBean> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(List<OrderGoodBean> orderGoods) {
        this.orderGoods = orderGoods;
    }

}
