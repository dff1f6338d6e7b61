/*
 * Represents one sub-part row with a Long id, mostly String part, price, image and remark values,
 * and a focuse flag. Java code creates instances through one of two constructors. One sets just
 * part_num and quality_source; the other converts an EpcPartBean by copying five of its values and
 * fixing quality_source and part_num. Fields a constructor leaves untouched stay null, and focuse
 * stays false until set.
 */
package com.solderel.epc.bean;

import java.io.Serializable;

public class EpcSubPartBean implements Serializable {

    /**
     * Fixed so serialized sub-parts stay readable after compatible class changes. Changing it
     * makes previously serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 111L;
    /**
     * Boxed Long, so it is null until setId is called, and unboxing it into a long before then
     * throws NullPointerException.
     */
    private Long id;
    private String part_id;
    private String part_name;
    private String part_order;
    private String quality_source;
    private String part_num;
    private String parts_imagepath;
    private String foursprice;
    private String standard_name;
    private String parts_original;
    private String remark;
    private String part_img;
    private String part_img_url;
    private String pic_sequence;
    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    private String pic_path;

    public String getPic_sequence() {
        return pic_sequence;
    }

    public void setPic_sequence(String pic_sequence) {
        this.pic_sequence = pic_sequence;
    }

    public boolean isFocuse() {
        return focuse;
    }

    public void setFocuse(boolean focuse) {
        this.focuse = focuse;
    }

    /**
     * Primitive, so every new instance starts with focuse false.
     */
    private boolean focuse;



    public String getPart_img_url() {
        return part_img_url;
    }

    public void setPart_img_url(String part_img_url) {
        this.part_img_url = part_img_url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public String getPart_order() {
        return part_order;
    }

    public void setPart_order(String part_order) {
        this.part_order = part_order;
    }

    public String getQuality_source() {
        return quality_source;
    }

    public void setQuality_source(String quality_source) {
        this.quality_source = quality_source;
    }

    public String getPart_num() {
        return part_num;
    }

    public void setPart_num(String part_num) {
        this.part_num = part_num;
    }

    public String getParts_imagepath() {
        return parts_imagepath;
    }

    public void setParts_imagepath(String parts_imagepath) {
        this.parts_imagepath = parts_imagepath;
    }

    public String getFoursprice() {
        return foursprice;
    }

    public void setFoursprice(String foursprice) {
        this.foursprice = foursprice;
    }

    public String getStandard_name() {
        return standard_name;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public String getParts_original() {
        return parts_original;
    }

    public void setParts_original(String parts_original) {
        this.parts_original = parts_original;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPart_img() {
        return part_img;
    }

    public void setPart_img(String part_img) {
        this.part_img = part_img;
    }

    /**
     * Leaves every other field null, including part_id and part_name, so callers set anything else
     * they need through the setters.
     */
    public EpcSubPartBean(String part_num, String quality_source) {
        this.part_num = part_num;
        this.quality_source = quality_source;
    }

    /**
     * Maps gp_id to part_id, timer_name to part_name, price_4s to foursprice, kps_code to
     * parts_original and pic_path to pic_path, then fixes quality_source to "原厂件" and part_num to
     * "1". For example, a part with gp_id "A1" and price_4s "120" yields part_id "A1", foursprice
     * "120" and part_num "1". A null bean throws NullPointerException at the first getter.
     * standard_name, pic_sequence and id stay unset.
     */
    public EpcSubPartBean(EpcPartBean bean) {
        this.setPart_id(bean.getGp_id());
        this.setPart_name(bean.getTimer_name());
        this.setQuality_source("原厂件");
        this.setPart_num("1");
        this.setFoursprice(bean.getPrice_4s());
        this.setParts_original(bean.getKps_code());
        this.setPic_path(bean.getPic_path());
    }

    @Override
    public String toString() {
        // Omits pic_sequence, pic_path and focuse, so a pic_path copied from an EpcPartBean does
        // not show in this output.
        return "EpcSubPartBean{" +
                "id=" + id +
                ", part_id='" + part_id + '\'' +
                ", part_name='" + part_name + '\'' +
                ", part_order='" + part_order + '\'' +
                ", quality_source='" + quality_source + '\'' +
                ", part_num='" + part_num + '\'' +
                ", parts_imagepath='" + parts_imagepath + '\'' +
                ", foursprice='" + foursprice + '\'' +
                ", standard_name='" + standard_name + '\'' +
                ", parts_original='" + parts_original + '\'' +
                ", remark='" + remark + '\'' +
                ", part_img='" + part_img + '\'' +
                ", part_img_url='" + part_img_url + '\'' +
                '}';
    }
}
