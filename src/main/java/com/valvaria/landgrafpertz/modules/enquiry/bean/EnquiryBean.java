/*
 * Flat record of a single enquiry with snake_case fields such as car_num, vin_code and ask_time.
 * Most fields are strings; status and parts_num are ints. Each getter returns its field as stored
 * and each setter overwrites it, with no parsing, defaulting or checks, so format rules for values
 * like ask_time or mobile are left to the code that fills the bean. Renaming a field also means
 * renaming its accessor pair, for example getCar_num and setCar_num.
 */
package com.valvaria.landgrafpertz.modules.enquiry.bean;

public class EnquiryBean {

    private String car_num;
    private String from_user_name;
    private String remark;
    /**
     * This is a primitive int, so an enquiry whose status was never set reads as 0; the class
     * gives no meaning to any particular value.
     */
    private int status;
    private String vin_code;
    private String relation;
    private String to_user_name;
    private String key_id;
    /**
     * partsName breaks the snake_case pattern of the other fields, so its accessors are
     * getPartsName and setPartsName rather than an underscore form.
     */
    private String partsName;
    private String read_flag;
    /**
     * id and key_id are both plain strings; nothing here ties one to the other or checks that
     * either is set.
     */
    private String id;
    /**
     * This is a primitive int, while EnquiryMiniBean keeps parts_num as a String, so copying
     * between the two beans needs an explicit conversion; unset, it reads as 0.
     */
    private int parts_num;
    private String ask_type;
    private String address;
    /**
     * The time is kept as raw text and this class never parses it, so any ordering or comparison
     * of times is up to the caller.
     */
    private String ask_time;
    private String car_model;
    private String brand;
    private String tid;
    private String store_name;
    private String parts_type;
    private String mobile;

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getFrom_user_name() {
        return from_user_name;
    }

    public void setFrom_user_name(String from_user_name) {
        this.from_user_name = from_user_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVin_code() {
        return vin_code;
    }

    public void setVin_code(String vin_code) {
        this.vin_code = vin_code;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getPartsName() {
        return partsName;
    }

    public void setPartsName(String partsName) {
        this.partsName = partsName;
    }

    public String getRead_flag() {
        return read_flag;
    }

    public void setRead_flag(String read_flag) {
        this.read_flag = read_flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getParts_num() {
        return parts_num;
    }

    public void setParts_num(int parts_num) {
        this.parts_num = parts_num;
    }

    public String getAsk_type() {
        return ask_type;
    }

    public void setAsk_type(String ask_type) {
        this.ask_type = ask_type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getParts_type() {
        return parts_type;
    }

    public void setParts_type(String parts_type) {
        this.parts_type = parts_type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
