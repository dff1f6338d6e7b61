/*
 * Mutable, Serializable pair of a brand name and a product number. Being Serializable, it can be
 * put into an Intent or a Bundle as a Serializable extra.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import java.io.Serializable;

public class BrandNumber implements Serializable {
    private String brand_name;
    private String product_number;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getProduct_number() {
        return product_number;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }
}
