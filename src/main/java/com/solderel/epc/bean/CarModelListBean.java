/*
 * Holds one vehicle-model row of nine string fields and is the element type of car_model_list in
 * EPCPartsInforDetialsBean.ResultBean. Each field starts null and has a plain getter and setter.
 * toString prints all nine in declaration order, each in single quotes.
 */
package com.solderel.epc.bean;

public class CarModelListBean {

    /**
     * id is a String here, unlike the Long id of EpcSubPartBean, so no numeric conversion happens
     * on assignment.
     */
    private String id;
    private String c_oem_brand;
    /**
     * The accessors keep the mixed case of the field name, so callers must write getC_series_BBG
     * and setC_series_BBG exactly.
     */
    private String c_series_BBG;
    private String c_structure;
    private String c_timer_model_name;
    private String timer_type;
    private String c_oem_name;
    private String tid;
    private String epc_no;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getC_oem_brand() {
        return c_oem_brand;
    }

    public void setC_oem_brand(String c_oem_brand) {
        this.c_oem_brand = c_oem_brand;
    }

    public String getC_series_BBG() {
        return c_series_BBG;
    }

    public void setC_series_BBG(String c_series_BBG) {
        this.c_series_BBG = c_series_BBG;
    }

    public String getC_structure() {
        return c_structure;
    }

    public void setC_structure(String c_structure) {
        this.c_structure = c_structure;
    }

    public String getC_timer_model_name() {
        return c_timer_model_name;
    }

    public void setC_timer_model_name(String c_timer_model_name) {
        this.c_timer_model_name = c_timer_model_name;
    }

    public String getTimer_type() {
        return timer_type;
    }

    public void setTimer_type(String timer_type) {
        this.timer_type = timer_type;
    }

    public String getC_oem_name() {
        return c_oem_name;
    }

    public void setC_oem_name(String c_oem_name) {
        this.c_oem_name = c_oem_name;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getEpc_no() {
        return epc_no;
    }

    public void setEpc_no(String epc_no) {
        this.epc_no = epc_no;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside quotes, so the output cannot tell a null field from
        // the literal text null.
        return "CarModelListBean{" +
                "id='" + id + '\'' +
                ", c_oem_brand='" + c_oem_brand + '\'' +
                ", c_series_BBG='" + c_series_BBG + '\'' +
                ", c_structure='" + c_structure + '\'' +
                ", c_timer_model_name='" + c_timer_model_name + '\'' +
                ", timer_type='" + timer_type + '\'' +
                ", c_oem_name='" + c_oem_name + '\'' +
                ", tid='" + tid + '\'' +
                ", epc_no='" + epc_no + '\'' +
                '}';
    }
}
