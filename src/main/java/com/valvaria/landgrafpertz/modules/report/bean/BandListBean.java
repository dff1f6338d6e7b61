/*
 * Serializable holder for one brand row: a name, an initial, an image string and an int sort
 * value. Each is read and written through plain getters and setters, and toString prints all four.
 */
package com.valvaria.landgrafpertz.modules.report.bean;

import java.io.Serializable;

/**
 * @desc: 品牌
 */

public class BandListBean implements Serializable {

    private String brand_name;
    private String brand_initial; //品牌拼音
    private String brand_img;
    /**
     * Defaults to 0 when never set, since it is a primitive int rather than a nullable value.
     */
    private int brand_sort;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_initial() {
        return brand_initial;
    }

    public void setBrand_initial(String brand_initial) {
        this.brand_initial = brand_initial;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public void setBrand_img(String brand_img) {
        this.brand_img = brand_img;
    }

    public int getBrand_sort() {
        return brand_sort;
    }

    public void setBrand_sort(int brand_sort) {
        this.brand_sort = brand_sort;
    }

    @Override
    public String toString() {
        // Lists all four fields, with string values in single quotes; a null string field shows as
        // null inside the quotes.
        return "BandListBean{" +
                "brand_name='" + brand_name + '\'' +
                ", brand_initial='" + brand_initial + '\'' +
                ", brand_img='" + brand_img + '\'' +
                ", brand_sort=" + brand_sort +
                '}';
    }
}
