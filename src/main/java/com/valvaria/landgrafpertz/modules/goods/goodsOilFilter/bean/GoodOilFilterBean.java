/*
 * Carries the type-specific parameters of an oil-filter goods item: a string id, the owning
 * goods_id and eleven descriptive attributes, each with a plain getter and setter.
 * GoodsParametersBean holds one as goodTypeParamers, and SubmitGoodsEntity.GoodDataBean holds one
 * as wmsGoodsOilFilter, so the same shape serves both the parameter view and the submitted goods
 * record. No field is validated or normalised, and whatever text is set is returned unchanged.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import java.io.Serializable;

public class GoodOilFilterBean implements Serializable {

    /**
     * The record id is text while goods_id is an int, so the two identifiers can't be compared
     * without a conversion.
     */
    private String id;
    /**
     * As a primitive it defaults to 0, so an unset goods_id looks the same as an id of 0.
     */
    private int goods_id;
    private String brand;
    private String product_type;
    /**
     * Every field from here down is a String, so units and number format are whatever the caller
     * supplies. Sorting or comparing needs parsing first: as text, "9" sorts after "10".
     */
    private String weight;
    private String outer_circle_diameter;
    private String install_circle_diameter;
    private String package_size;
    private String seal_outer_diameter;
    private String size;
    private String seal_inner_diameter;
    private String install_size;
    private String height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getOuter_circle_diameter() {
        return outer_circle_diameter;
    }

    public void setOuter_circle_diameter(String outer_circle_diameter) {
        this.outer_circle_diameter = outer_circle_diameter;
    }

    public String getInstall_circle_diameter() {
        return install_circle_diameter;
    }

    public void setInstall_circle_diameter(String install_circle_diameter) {
        this.install_circle_diameter = install_circle_diameter;
    }

    public String getPackage_size() {
        return package_size;
    }

    public void setPackage_size(String package_size) {
        this.package_size = package_size;
    }

    public String getSeal_outer_diameter() {
        return seal_outer_diameter;
    }

    public void setSeal_outer_diameter(String seal_outer_diameter) {
        this.seal_outer_diameter = seal_outer_diameter;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSeal_inner_diameter() {
        return seal_inner_diameter;
    }

    public void setSeal_inner_diameter(String seal_inner_diameter) {
        this.seal_inner_diameter = seal_inner_diameter;
    }

    public String getInstall_size() {
        return install_size;
    }

    public void setInstall_size(String install_size) {
        this.install_size = install_size;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
