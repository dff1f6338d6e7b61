/*
 * Carries one vehicle selection made of brand, series, year style, tid, vin and a yearStyleToBrand
 * flag, with getters, setters and a toString that prints all six.
 */
package com.solderel.epc.bean;

import java.io.Serializable;

public class CarBean implements Serializable{
    /**
     * Fixed so that serialized CarBean data stays readable after compatible edits to the class.
     * Changing the number makes earlier serialized forms fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3156L;

    private String brandName;
    private String seriesName;
    private String yearStyle;
    private String Tid;
    private String vin;
    /**
     * Primitive boolean, so it is false until setYearStyleToBrand(true) is called.
     */
    private boolean yearStyleToBrand;

    public CarBean(){

    }
    public String getTid() {
        return Tid;
    }

    /**
     * Assigns to the capitalised Tid field without this., which works only because the parameter
     * name tid differs in case.
     */
    public void setTid(String tid) {
        Tid = tid;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrandName() {
        return brandName;
    }
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
    public String getSeriesName() {
        return seriesName;
    }
    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
    public String getYearStyle() {
        return yearStyle;
    }
    public void setYearStyle(String yearStyle) {
        this.yearStyle = yearStyle;
    }
    public boolean isYearStyleToBrand() {
        return yearStyleToBrand;
    }
    public void setYearStyleToBrand(boolean yearStyleToBrand) {
        this.yearStyleToBrand = yearStyleToBrand;
    }


    @Override
    public String toString() {
        return "CarBean{" +
                "brandName='" + brandName + '\'' +
                ", seriesName='" + seriesName + '\'' +
                ", yearStyle='" + yearStyle + '\'' +
                ", Tid='" + Tid + '\'' +
                ", vin='" + vin + '\'' +
                ", yearStyleToBrand=" + yearStyleToBrand +
                '}';
    }
}
