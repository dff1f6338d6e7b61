/*
 * Carries a store's detail record as twenty string fields with getters, setters and a toString
 * that prints them all. Being Serializable with a fixed serialVersionUID, instances can be written
 * with Java serialization and read back. Values such as counts and ratings are kept as text, so
 * callers must parse them and handle null or non-numeric values themselves.
 */
package com.valvaria.landgrafpertz.easeui;

import java.io.Serializable;

/**
 * store_detail
 */
public class ShopDetailEntity implements Serializable {
    /**
     * Fixed, so the serialized class identity does not change when fields are added or removed; a
     * field absent from an older stream is read back as null.
     */
    private static final long serialVersionUID = 1L;

    // 车店ID
    private String store_id;
    // 车店名称
    private String store_name;
    private String store_banner;
    private String data_from;
    private String store_lat;
    // 销售
    private String store_sales;
    // 赞
    private String store_support_num;
    private String store_zy;

    private String store_address;
    private String store_carmodel;
    // 关注
    private String store_collect;

    private String store_brand;
    // 人气
    private String store_view_num;

    /**
     * Stored as a string like the counts around it, and nothing here checks its format.
     */
    private String store_averagecredit;
    private String store_phone;
    private String store_lon;
    private String store_time;
    private String store_type;
    private String store_comment_num;
    private String store_dial_num;


    /**
     * Accessors follow alphabetical order of the field names rather than declaration order, and
     * each one just reads or writes its field with no checks.
     */
    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getStore_averagecredit() {
        return store_averagecredit;
    }

    public void setStore_averagecredit(String store_averagecredit) {
        this.store_averagecredit = store_averagecredit;
    }

    public String getStore_banner() {
        return store_banner;
    }

    public void setStore_banner(String store_banner) {
        this.store_banner = store_banner;
    }

    public String getStore_brand() {
        return store_brand;
    }

    public void setStore_brand(String store_brand) {
        this.store_brand = store_brand;
    }

    public String getStore_carmodel() {
        return store_carmodel;
    }

    public void setStore_carmodel(String store_carmodel) {
        this.store_carmodel = store_carmodel;
    }

    public String getStore_collect() {
        return store_collect;
    }

    public void setStore_collect(String store_collect) {
        this.store_collect = store_collect;
    }

    public String getStore_comment_num() {
        return store_comment_num;
    }

    public void setStore_comment_num(String store_comment_num) {
        this.store_comment_num = store_comment_num;
    }

    public String getStore_dial_num() {
        return store_dial_num;
    }

    public void setStore_dial_num(String store_dial_num) {
        this.store_dial_num = store_dial_num;
    }

    /**
     * Returns null until the field is set, since nothing here supplies defaults.
     */
    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_lat() {
        return store_lat;
    }

    public void setStore_lat(String store_lat) {
        this.store_lat = store_lat;
    }

    public String getStore_lon() {
        return store_lon;
    }

    public void setStore_lon(String store_lon) {
        this.store_lon = store_lon;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public String getStore_sales() {
        return store_sales;
    }

    public void setStore_sales(String store_sales) {
        this.store_sales = store_sales;
    }

    public String getStore_support_num() {
        return store_support_num;
    }

    public void setStore_support_num(String store_support_num) {
        this.store_support_num = store_support_num;
    }

    public String getStore_time() {
        return store_time;
    }

    public void setStore_time(String store_time) {
        this.store_time = store_time;
    }

    public String getStore_type() {
        return store_type;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
    }

    public String getStore_view_num() {
        return store_view_num;
    }

    public void setStore_view_num(String store_view_num) {
        this.store_view_num = store_view_num;
    }

    public String getStore_zy() {
        return store_zy;
    }

    public void setStore_zy(String store_zy) {
        this.store_zy = store_zy;
    }

    /**
     * Lists all twenty fields as name=value in the same alphabetical order as the accessors, so a
     * null field prints as "null". The output starts with the literal label ShopDetailEntity2,
     * which is the text to search for in logs.
     */
    @Override
    public String toString() {
        return "ShopDetailEntity2 [data_from=" + data_from + ", " +
                "store_address=" + store_address + ", " +
                "store_averagecredit=" + store_averagecredit + ", " +
                "store_banner=" + store_banner + ", " +
                "store_brand=" + store_brand + ", " +
                "store_carmodel=" + store_carmodel + ", store_collect=" + store_collect + ", store_comment_num=" + store_comment_num + ", store_dial_num=" + store_dial_num + ", store_id=" + store_id + ", store_lat=" + store_lat + ", store_lon=" + store_lon + ", store_name=" + store_name + ", store_phone=" + store_phone + ", store_sales=" + store_sales + ", store_support_num=" + store_support_num + ", store_time=" + store_time + ", store_type=" + store_type + ", store_view_num=" + store_view_num + ", store_zy=" + store_zy + "]";
    }


}
