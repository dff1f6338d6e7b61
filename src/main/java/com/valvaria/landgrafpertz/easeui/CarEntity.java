/*
 * Holds car selection data: two lists of strings and a list of CarTypes records. Each getter
 * returns the same list reference its setter stored, with no copying, checks or defaults, so all
 * three stay null until a caller sets them.
 */
package com.valvaria.landgrafpertz.easeui;

import java.util.List;

public class CarEntity {


   private List<String> carModelEngineTree;//车型配置
   private List<String>carModelYear;//车型年代款
   private List<CarTypes> carProductList;//车型品牌

    /**
     * Returns the stored reference itself, so a caller that edits the returned list also changes
     * this object.
     */
    public List<String> getCarModelEngineTree() {
        return carModelEngineTree;
    }

    public void setCarModelEngineTree(List<String> carModelEngineTree) {
        this.carModelEngineTree = carModelEngineTree;
    }

    public List<String> getCarModelYear() {
        return carModelYear;
    }

    public void setCarModelYear(List<String> carModelYear) {
        this.carModelYear = carModelYear;
    }

    public List<CarTypes> getCarProductList() {
        return carProductList;
    }

    public void setCarProductList(List<CarTypes> carProductList) {
        this.carProductList = carProductList;
    }

    /**
     * Static nested record for one car type: seven string fields and an int id, each with a plain
     * getter and setter. Being static, it holds no link to an enclosing CarEntity.
     */
    public static class CarTypes{
   private String brandName;
   private String engineSize;
   private String factoryName;
   private String modelName;
   private String seriesName;
   private String styleYear;
   private String uqiName;
   /**
    * Stays 0 until setId is called, and the other fields stay null until set.
    */
   private int id;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getEngineSize() {
        return engineSize;
    }

    public void setEngineSize(String engineSize) {
        this.engineSize = engineSize;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getStyleYear() {
        return styleYear;
    }

    public void setStyleYear(String styleYear) {
        this.styleYear = styleYear;
    }

    public String getUqiName() {
        return uqiName;
    }

    public void setUqiName(String uqiName) {
        this.uqiName = uqiName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}


   }
