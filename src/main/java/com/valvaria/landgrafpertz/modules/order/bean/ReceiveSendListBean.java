/*
 * Carries one shipment record: send and dispatch serial numbers, their times as unparsed strings,
 * who sent it and from which company, plus the goods shipped under it. There are only plain
 * getters and setters, so nothing here checks, formats or converts any value, and callers must
 * handle null strings and an unset list.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

import java.util.List;

public class ReceiveSendListBean {

    private String sendOrderSn;
    private String sendTime;
    /**
     * Typed as Object rather than String, so it may hold any value, and callers must check its
     * type before use.
     */
    private Object depositName;
    private String dispatchTime;
    private String consigner;
    private String consignerCompany;
    private String dispatchOrderSn;
    /**
     * Stays null until setOrderGoodsList is called; getOrderGoodsList returns this same reference,
     * not a copy.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    public String getSendOrderSn() {
        return sendOrderSn;
    }

    public void setSendOrderSn(String sendOrderSn) {
        this.sendOrderSn = sendOrderSn;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public Object getDepositName() {
        return depositName;
    }

    public void setDepositName(Object depositName) {
        this.depositName = depositName;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getConsigner() {
        return consigner;
    }

    public void setConsigner(String consigner) {
        this.consigner = consigner;
    }

    public String getConsignerCompany() {
        return consignerCompany;
    }

    public void setConsignerCompany(String consignerCompany) {
        this.consignerCompany = consignerCompany;
    }

    public String getDispatchOrderSn() {
        return dispatchOrderSn;
    }

    public void setDispatchOrderSn(String dispatchOrderSn) {
        this.dispatchOrderSn = dispatchOrderSn;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    /**
     * One goods line inside a shipment; it is static, so it can be created without an enclosing
     * ReceiveSendListBean.
     */
    public static class OrderGoodsListBean {

        /**
         * Object-typed like depositName, so the unit can be any value, including null.
         */
        private Object goods_unit;
        private String oe;
        private String good_code;
        /**
         * Kept as a raw string; no date parsing happens in this class.
         */
        private String sign_time;
        /**
         * The unit price is an int and so holds whole numbers only, while goods_total_price is a
         * double. Nothing here checks that the total equals price times goods_num: 3 items at 12
         * need not give 36.0.
         */
        private int goods_price;
        private double goods_total_price;
        /**
         * Primitive int, so an unset quantity reads as 0 rather than null.
         */
        private int goods_num;
        private String remark;
        private String goods_name;

        public Object getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(Object goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getOe() {
            return oe;
        }

        public void setOe(String oe) {
            this.oe = oe;
        }

        public int getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(int goods_price) {
            this.goods_price = goods_price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGood_code() {
            return good_code;
        }

        public void setGood_code(String good_code) {
            this.good_code = good_code;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public double getGoods_total_price() {
            return goods_total_price;
        }

        public void setGoods_total_price(double goods_total_price) {
            this.goods_total_price = goods_total_price;
        }
    }
}
