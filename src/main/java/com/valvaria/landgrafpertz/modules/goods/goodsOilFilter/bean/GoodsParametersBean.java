/*
 * Groups the parameters of one goods item: its product number and type code, an oil-filter
 * parameter object, a list of related brand numbers and a list of vehicle models. The three object
 * fields start as new empty instances, so on a fresh bean their getters return non-null values
 * until a setter replaces them, possibly with null.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsParametersBean implements Serializable {
    private String product_number;
    private int goods_type;
    private GoodOilFilterBean goodTypeParamers = new GoodOilFilterBean();
    /**
     * Declared and exposed as ArrayList rather than List, so setRelevancyBrand accepts only
     * ArrayList arguments at compile time.
     */
    private ArrayList<BrandNumber> relevancyBrand=new ArrayList<>();
    private List<ModelListBean> modelList=new ArrayList<>();

    public String getProduct_number() {
        return product_number;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    /**
     * Returns the held instance, not a copy, so changes made through it show up in this bean.
     */
    public GoodOilFilterBean getGoodTypeParamers() {
        return goodTypeParamers;
    }

    public void setGoodTypeParamers(GoodOilFilterBean goodTypeParamers) {
        this.goodTypeParamers = goodTypeParamers;
    }

    public ArrayList<BrandNumber> getRelevancyBrand() {
        return relevancyBrand;
    }

    public void setRelevancyBrand(ArrayList<BrandNumber> relevancyBrand) {
        this.relevancyBrand = relevancyBrand;
    }

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<ModelListBean> modelList) {
        this.modelList = modelList;
    }
}
