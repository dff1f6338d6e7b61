/*
 * Compact enquiry summary: a status code with a separate display name, a time, and store and
 * vehicle text. Every field is a String except diffTime, and the accessors copy values in and out
 * unchanged.
 */
package com.valvaria.landgrafpertz.modules.enquiry.bean;

public class EnquiryMiniBean {

    private String status_name;
    private String ask_time;
    private String car_model;
    private String store_name;
    /**
     * status is a String here but an int in EnquiryBean, and status_name is set separately, so
     * nothing keeps the two consistent; the setter accepts any text.
     */
    private String status;
    private String key_id;
    private String id;
    /**
     * This is a String, not a number, so any arithmetic or sorting on it needs parsing by the
     * caller.
     */
    private String parts_num;
    private String brand_series;
    /**
     * This is the only primitive field, so it reads as 0 until set; the class fixes no unit or
     * reference point for it.
     */
    private long diffTime;
    private String platformName;//询价平台名称

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getParts_num() {
        return parts_num;
    }

    public void setParts_num(String parts_num) {
        this.parts_num = parts_num;
    }

    public long getDiffTime() {
        return diffTime;
    }

    public void setDiffTime(long diffTime) {
        this.diffTime = diffTime;
    }

    public String getBrand_series() {
        return brand_series;
    }

    public void setBrand_series(String brand_series) {
        this.brand_series = brand_series;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getAsk_time() {
        return ask_time;
    }

    public void setAsk_time(String ask_time) {
        this.ask_time = ask_time;
    }

    public String getCar_model() {
        return car_model;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
