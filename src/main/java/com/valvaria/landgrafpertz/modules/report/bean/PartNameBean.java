/*
 * Serializable holder for one part-name record made of five String fields, each stored and
 * returned unchanged through its getter and setter. Nothing is validated or derived, and every
 * field stays null until set.
 */
package com.valvaria.landgrafpertz.modules.report.bean;

import java.io.Serializable;

/**
 * @desc: 配件名称
 */
public class PartNameBean implements Serializable {

    private String oe;
    private String pic_sequence;
    private String pic_epc;
    private String remark_detail;
    private String timer_name;

    public String getOe() {
        return oe;
    }

    public void setOe(String oe) {
        this.oe = oe;
    }

    public String getPic_sequence() {
        return pic_sequence;
    }

    public void setPic_sequence(String pic_sequence) {
        this.pic_sequence = pic_sequence;
    }

    public String getPic_epc() {
        return pic_epc;
    }

    public void setPic_epc(String pic_epc) {
        this.pic_epc = pic_epc;
    }

    public String getRemark_detail() {
        return remark_detail;
    }

    public void setRemark_detail(String remark_detail) {
        this.remark_detail = remark_detail;
    }

    public String getTimer_name() {
        return timer_name;
    }

    public void setTimer_name(String timer_name) {
        this.timer_name = timer_name;
    }
}
