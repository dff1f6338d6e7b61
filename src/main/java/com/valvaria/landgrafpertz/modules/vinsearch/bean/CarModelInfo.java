/*
 * Carries a vehicle reference made of brandName, seriesName, modelPath, vin and tid, plus
 * brand_id, model_name, plate, store_name, store_id and to_im. All are nullable Strings reached
 * through plain getters and setters.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.bean;

import java.io.Serializable;

public class CarModelInfo implements Serializable{
    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    private String brand_id;

    private String model_name;
    private String brandName;
    private String seriesName;
    private String modelPath;
    private String vin;
    /**
     * Fills only the five fields it is given. brand_id, model_name, plate, store_name, store_id
     * and to_im stay null until their setters run.
     */
    public CarModelInfo(String brandName, String seriesName, String modelPath, String vin,String tid) {
        this.brandName = brandName;
        this.seriesName = seriesName;
        this.modelPath = modelPath;
        this.vin = vin;
        this.tid=tid;
    }

    private String tid;

    /**
     * Leaves every field null. An object built this way must be filled through setters, or by a
     * reflective binder, before any getter returns data.
     */
    public CarModelInfo() {
    }

    /**
     * Prints only the five constructor fields. Logged output never shows brand_id, model_name,
     * plate, store_name, store_id or to_im, even when they are set.
     */
    @Override
    public String toString() {
        return "CarModelInfo{" +
                "brandName='" + brandName + '\'' +
                ", seriesName='" + seriesName + '\'' +
                ", modelPath='" + modelPath + '\'' +
                ", vin='" + vin + '\'' +
                ", tid='" + tid + '\'' +
                '}';
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    private String plate;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTo_im() {
        return to_im;
    }

    public void setTo_im(String to_im) {
        this.to_im = to_im;
    }

    private String store_name;
    private  String store_id;
    private String to_im;

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getModelPath() {
        return modelPath;
    }

    public String getVin() {
        return vin;
    }

    public String getTid() {
        return tid;
    }
}
