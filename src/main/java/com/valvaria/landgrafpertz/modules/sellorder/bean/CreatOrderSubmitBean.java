/*
 * Holds the fields of an order to submit: buyer and address ids, several money and tax values, a
 * payment code, a receive time and a back value. It also holds a list of goods lines, and each
 * line carries a goods id, a quantity, a price and its own back value. There are only getters and
 * setters, so the caller fills every field, and nothing is checked or derived here.
 */
package com.valvaria.landgrafpertz.modules.sellorder.bean;

import java.util.List;

public class CreatOrderSubmitBean {

    /**
     * Money, tax and flag values are kept as Strings, so their number format is whatever the
     * caller passes in. Any value never set stays null.
     */
    private String receiveTime;
    /**
     * Both ids are primitive longs, so an id that is never set reads as 0 rather than null.
     */
    private long buyer_id;
    private long customer_address_id;
    private String peferential_amount;
    private String transfer_money;
    private String taxmoney;
    private String payment_code;
    private String iftaxes;
    private String order_money;
    private String back;

    /**
     * Null until setOrderGoods is called. The setter stores the given list itself, so later
     * changes to that list show up here.
     */
    private List<OrderGoodsBean> orderGoods;


    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public long getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(long buyer_id) {
        this.buyer_id = buyer_id;
    }

    public long getCustomer_address_id() {
        return customer_address_id;
    }

    public void setCustomer_address_id(long customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public String getPeferential_amount() {
        return peferential_amount;
    }

    public void setPeferential_amount(String peferential_amount) {
        this.peferential_amount = peferential_amount;
    }

    public String getTransfer_money() {
        return transfer_money;
    }

    public void setTransfer_money(String transfer_money) {
        this.transfer_money = transfer_money;
    }

    public String getTaxmoney() {
        return taxmoney;
    }

    public void setTaxmoney(String taxmoney) {
        this.taxmoney = taxmoney;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getIftaxes() {
        return iftaxes;
    }

    public void setIftaxes(String iftaxes) {
        this.iftaxes = iftaxes;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public static class OrderGoodsBean {

        private String goods_id;
        private int goods_num;
        /**
         * The price is a boxed Double and may be null, while goods_num is an int that defaults to
         * 0.
         */
        private Double goods_price;
        private String back;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public Double getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(Double goods_price) {
            this.goods_price = goods_price;
        }

        public String getBack() {
            return back;
        }

        public void setBack(String back) {
            this.back = back;
        }
    }
}
