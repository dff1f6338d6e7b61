/*
 * Groups ReportBrandBean objects under one brandKey; the setters store the given references and
 * the getters return them unchanged, with no copying or checks.
 */
package com.valvaria.landgrafpertz.modules.report.bean;

import java.util.List;

/**
 * @desc: 品牌
 */
public class AllBrandBean {

    private String brandKey; //品牌拼音

    private List<ReportBrandBean> brands;

    public String getBrandKey() {
        return brandKey;
    }

    public void setBrandKey(String brandKey) {
        this.brandKey = brandKey;
    }

    public List<ReportBrandBean> getBrands() {
        return brands;
    }

    public void setBrands(List<ReportBrandBean> brands) {
        this.brands = brands;
    }



}
