/*
 * Holds one goods entry picked for an order: ids, name, codes, supplier, type, remark, two price
 * strings and two counts. It can be serialized and copied with clone. Apart from getters and
 * setters it has no logic.
 */
package com.valvaria.landgrafpertz.modules.sellorder.bean;

import java.io.Serializable;

public class SelectedGoodsListBean implements Serializable,Cloneable{

    private String pictuerId;//图片id
    private String id;
    private String remark;//备注
    /**
     * sellPrice and price are separate fields, and neither is derived from the other here.
     */
    private String sellPrice;
    private String price;      //价格
    private String storeName;  //供货方
    private String good_type;  //商品类型
    private String uqiGoodsId;
    private String goodname;
    private String clzt;
    private String itemtm;
    private String goodcode;  //商品条码
    private String oembm;
    private String product_number;
    /**
     * goods_num and qty are independent counters. Both start at 0: goods_num explicitly and qty
     * through the int default.
     */
    private int goods_num = 0;
    private int qty;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getOembm() {
        return oembm;
    }

    public void setOembm(String oembm) {
        this.oembm = oembm;
    }

    public String getProduct_number() {
        return product_number;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGood_type() {
        return good_type;
    }

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public String getUqiGoodsId() {
        return uqiGoodsId;
    }

    public void setUqiGoodsId(String uqiGoodsId) {
        this.uqiGoodsId = uqiGoodsId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getPictuerId() {
        return pictuerId;
    }

    public void setPictuerId(String pictuerId) {
        this.pictuerId = pictuerId;
    }

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getClzt() {
        return clzt;
    }

    public void setClzt(String clzt) {
        this.clzt = clzt;
    }

    public String getItemtm() {
        return itemtm;
    }

    public void setItemtm(String itemtm) {
        this.itemtm = itemtm;
    }

    public String getGoodcode() {
        return goodcode;
    }

    public void setGoodcode(String goodcode) {
        this.goodcode = goodcode;
    }

    /**
     * Object.clone makes a shallow copy. Every field is a String or an int, and Strings cannot
     * change, so setting fields on the copy leaves the original as it was.
     */
    @Override
    public Object clone() {
        SelectedGoodsListBean selectedGoodsListBean=null;
        try{
            selectedGoodsListBean=(SelectedGoodsListBean)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return selectedGoodsListBean;
    }

}
