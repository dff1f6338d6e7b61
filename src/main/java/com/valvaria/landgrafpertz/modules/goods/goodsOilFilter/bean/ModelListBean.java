/*
 * Describes one vehicle model that a goods item fits: year, series, brand, factory, level, sales
 * name, a key and a nested list of CarModelListBean entries from the car-style selection library.
 * Lists of these beans hang off both GoodsParametersBean and SubmitGoodsEntity.GoodDataBean. Most
 * accessors just read and write fields, but two change type on the way: brand_num_id is boxed and
 * unboxed, and goods_id is widened from int.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import java.io.Serializable;
import java.util.List;

import valvaria.library.selectcarstyle1.event.CarModelListBean;

public class ModelListBean implements Serializable{
    private String     style_year;
    private String     series_name;
    private String     brand_id;
    private long brand_num_id;
    private String     factory_name;
    private String     level_id;
    private String     brand_name;
    private String     model_name;
    private int        model_sum;
    private long id;
    private String     sales_name;
    private long goods_id;
    private String     key;
    /**
     * Stays null until setCarModelList is called, unlike the pre-filled lists in
     * GoodsParametersBean, so callers must check for null before iterating.
     */
    private List<CarModelListBean> carModelList;

    public String getStyle_year() {
        return style_year;
    }

    public void setStyle_year(String style_year) {
        this.style_year = style_year;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    /**
     * Boxes the primitive field, so the result is never null; an unset value comes back as 0L.
     */
    public Long getBrand_num_id() {
        return brand_num_id;
    }

    /**
     * Takes a boxed Long and unboxes it on assignment, so passing null throws
     * NullPointerException.
     */
    public void setBrand_num_id(Long brand_num_id) {
        this.brand_num_id = brand_num_id;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public int getModel_sum() {
        return model_sum;
    }

    public void setModel_sum(int model_sum) {
        this.model_sum = model_sum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSales_name() {
        return sales_name;
    }

    public void setSales_name(String sales_name) {
        this.sales_name = sales_name;
    }

    public long getGoods_id() {
        return goods_id;
    }

    /**
     * Takes only an int although the field and its getter are long, so ids above Integer.MAX_VALUE
     * (2147483647) can't be set through this method.
     */
    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<CarModelListBean> getCarModelList() {
        return carModelList;
    }

    public void setCarModelList(List<CarModelListBean> carModelList) {
        this.carModelList = carModelList;
    }
}
