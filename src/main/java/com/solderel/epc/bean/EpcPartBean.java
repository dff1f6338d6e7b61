/*
 * Holds one part record. It covers identifiers such as id, epc_no, gp_id and tid; the kps code and
 * name; per-use count; picture name, number, path and sequence; brief and detailed remarks; timer
 * id, name, assembly and sub-assembly with their ids; a price_4s string; and a standard name.
 * EpcSubPartBean has a constructor that reads gp_id, timer_name, price_4s, kps_code and pic_path
 * from this bean to build a sub-part row. Every value except part_number is a String that starts
 * null.
 */
package com.solderel.epc.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding or
 * removing members changes that value and stops older serialized instances from deserializing.
 */
public class EpcPartBean implements Serializable {
    private String id;
    private String epc_no;
    /**
     * gp_id becomes part_id when EpcSubPartBean(EpcPartBean) converts this record.
     */
    private String gp_id;
    /**
     * Copied into parts_original by the EpcSubPartBean conversion.
     */
    private String kps_code;
    private String kps_name;
    private String tid;
    /**
     * Kept as a String, so a count such as "2" must be parsed by the caller before any arithmetic.
     */
    private String per_use_num;
    private String pic_name;
    private String pic_num;
    /**
     * Copied unchanged into the converted sub-part's pic_path.
     */
    private String pic_path;
    private String pic_sequence;
    private String remark_brief;
    private String remark_detail;

    private String timer_id;
    /**
     * Becomes part_name in the EpcSubPartBean conversion.
     */
    private String timer_name;
    private String timer_assembly;
    private String timer_assembly_id;
    private String timer_sub_assembly;
    private String timer_sub_assembly_id;
    /**
     * Kept as text, and EpcSubPartBean copies it as-is into foursprice with no parsing or
     * formatting.
     */
    private String price_4s;
    private String standard_name;

    private String enable;
    /**
     * Primitive int starting at 0 and the only non-String value, read and written through
     * getPart_number and setPart_number. It is not derived from per_use_num anywhere in this
     * class.
     */
    private int part_number = 0;

    public String getEnable() {
        return enable;
    }

    /**
     * The EpcSubPartBean copy constructor does not carry this value over, so a converted sub-part
     * has a null standard_name.
     */
    public String getStandard_name() {
        return standard_name;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public int getPart_number() {
        return part_number;
    }

    public void setPart_number(int part_number) {
        this.part_number = part_number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEpc_no() {
        return epc_no;
    }

    public void setEpc_no(String epc_no) {
        this.epc_no = epc_no;
    }

    public String getGp_id() {
        return gp_id;
    }

    public void setGp_id(String gp_id) {
        this.gp_id = gp_id;
    }

    public String getKps_code() {
        return kps_code;
    }

    public void setKps_code(String kps_code) {
        this.kps_code = kps_code;
    }

    public String getKps_name() {
        return kps_name;
    }

    public void setKps_name(String kps_name) {
        this.kps_name = kps_name;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPer_use_num() {
        return per_use_num;
    }

    public void setPer_use_num(String per_use_num) {
        this.per_use_num = per_use_num;
    }

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getPic_num() {
        return pic_num;
    }

    public void setPic_num(String pic_num) {
        this.pic_num = pic_num;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public String getPic_sequence() {
        return pic_sequence;
    }

    public void setPic_sequence(String pic_sequence) {
        this.pic_sequence = pic_sequence;
    }

    public String getRemark_brief() {
        return remark_brief;
    }

    public void setRemark_brief(String remark_brief) {
        this.remark_brief = remark_brief;
    }

    public String getRemark_detail() {
        return remark_detail;
    }

    public void setRemark_detail(String remark_detail) {
        this.remark_detail = remark_detail;
    }

    public String getTimer_id() {
        return timer_id;
    }

    public void setTimer_id(String timer_id) {
        this.timer_id = timer_id;
    }

    public String getTimer_name() {
        return timer_name;
    }

    public void setTimer_name(String timer_name) {
        this.timer_name = timer_name;
    }

    public String getTimer_assembly() {
        return timer_assembly;
    }

    public void setTimer_assembly(String timer_assembly) {
        this.timer_assembly = timer_assembly;
    }



    public String getTimer_assembly_id() {
        return timer_assembly_id;
    }

    public void setTimer_assembly_id(String timer_assembly_id) {
        this.timer_assembly_id = timer_assembly_id;
    }

    public String getTimer_sub_assembly() {
        return timer_sub_assembly;
    }

    public void setTimer_sub_assembly(String timer_sub_assembly) {
        this.timer_sub_assembly = timer_sub_assembly;
    }

    public String getTimer_sub_assembly_id() {
        return timer_sub_assembly_id;
    }

    public void setTimer_sub_assembly_id(String timer_sub_assembly_id) {
        this.timer_sub_assembly_id = timer_sub_assembly_id;
    }

    public String getPrice_4s() {
        return price_4s;
    }

    public void setPrice_4s(String price_4s) {
        this.price_4s = price_4s;
    }

    @Override
    public String toString() {
        // Prints id through price_4s in declaration order but leaves out standard_name, enable and
        // part_number, so log output does not show them.
        return "EpcPartBean{" +
                "id='" + id + '\'' +
                ", epc_no='" + epc_no + '\'' +
                ", gp_id='" + gp_id + '\'' +
                ", kps_code='" + kps_code + '\'' +
                ", kps_name='" + kps_name + '\'' +
                ", tid='" + tid + '\'' +
                ", per_use_num='" + per_use_num + '\'' +
                ", pic_name='" + pic_name + '\'' +
                ", pic_num='" + pic_num + '\'' +
                ", pic_path='" + pic_path + '\'' +
                ", pic_sequence='" + pic_sequence + '\'' +
                ", remark_brief='" + remark_brief + '\'' +
                ", remark_detail='" + remark_detail + '\'' +
                ", timer_id='" + timer_id + '\'' +
                ", timer_name='" + timer_name + '\'' +
                ", timer_assembly='" + timer_assembly + '\'' +
                ", timer_assembly_id='" + timer_assembly_id + '\'' +
                ", timer_sub_assembly='" + timer_sub_assembly + '\'' +
                ", timer_sub_assembly_id='" + timer_sub_assembly_id + '\'' +
                ", price_4s='" + price_4s + '\'' +
                '}';
    }
}
