/*
 * Wraps a response with a code, a message and a ResultBean payload. The payload groups a part_info
 * string with lists of car models, factory replacements and brand replacements.
 */
package com.solderel.epc.bean;

import java.util.List;

public class EPCPartsInforDetialsBean {

    private String code;
    private String message;
    /**
     * Stored under the name data but exposed through getResult and setResult, so bean accessors
     * see a property called result while the field is named data.
     */
    private ResultBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return data;
    }

    public void setResult(ResultBean result) {
        this.data = result;
    }

    /**
     * Static nested, so a ResultBean can be built and set without an outer instance. Each list
     * stays null until its setter runs, so callers should check for null before iterating.
     */
    public static class ResultBean {

        private String part_info;
        private List<CarModelListBean> car_model_list;
        private List<FactoryReplaceBean> factory_replace;
        private List<BrandReplace> brand_replace;

        public String getPart_info() {
            return part_info;
        }

        public void setPart_info(String part_info) {
            this.part_info = part_info;
        }

        public List<CarModelListBean> getCar_model_list() {
            return car_model_list;
        }

        public void setCar_model_list(List<CarModelListBean> car_model_list) {
            this.car_model_list = car_model_list;
        }

        public List<FactoryReplaceBean> getFactory_replace() {
            return factory_replace;
        }

        public void setFactory_replace(List<FactoryReplaceBean> factory_replace) {
            this.factory_replace = factory_replace;
        }

        public List<BrandReplace> getBrand_replace() {
            return brand_replace;
        }

        public void setBrand_replace(List<BrandReplace> brand_replace) {
            this.brand_replace = brand_replace;
        }

    }


}
