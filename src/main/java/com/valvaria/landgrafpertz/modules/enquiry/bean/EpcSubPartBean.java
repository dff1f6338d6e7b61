/*
 * Serializable description of one part entry. It is created from a part number and a quality
 * source, and every other field is filled through setters. Besides strings it carries a boxed Long
 * id and a boolean focuse flag. toString lists the fields in declaration order and leaves out
 * focuse and serialVersionUID.
 */
package com.valvaria.landgrafpertz.modules.enquiry.bean;

import java.io.Serializable;

public class EpcSubPartBean implements Serializable {
    /**
     * A fixed value keeps serialized instances readable after compatible class changes; changing
     * it makes earlier serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 111L;
    /**
     * This is a boxed Long, so it stays null until setId is called, and unboxing it into a long
     * before then throws NullPointerException.
     */
    private Long id;//排序
    private String part_id;//零件id
    private String part_name;//零件名称
    private String part_order;//零件序号
    private String quality_source;//配件来源
    private String part_num;//配件件号
    private String parts_imagepath;//件号图片
    private String foursprice;  //本店售价
    private String standard_name;//标准名称
    private String parts_original;//配件原图
    private String remark;//配件备注
    private String part_img;
    private String part_img_url;
    /**
     * This primitive flag starts false. It is left out of toString, so two beans that differ only
     * here print the same text.
     */
    private boolean focuse;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * given a part number and a quality source. Neither is checked, so either may be null, and all
     * other fields start as null, except focuse, which starts false.
     */
    public EpcSubPartBean(String part_num, String quality_source) {
        this.part_num = part_num;
        this.quality_source = quality_source;
    }

    public boolean isFocuse() {
        return focuse;
    }

    public void setFocuse(boolean focuse) {
        this.focuse = focuse;
    }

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
     * String concatenation prints null fields as the text null inside the quotes. For example, a
     * bean built with ("A1", null) prints part_num='A1' and quality_source='null'. Only id is
     * printed without quotes.
     */
    @Override
    public String toString() {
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
