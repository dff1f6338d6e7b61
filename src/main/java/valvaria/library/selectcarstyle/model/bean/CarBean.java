/*
 * Holds one car's brand, series and year-style text, plus Tid, vin and the yearStyleToBrand flag;
 * toString prints all six fields.
 */
package valvaria.library.selectcarstyle.model.bean;

import java.io.Serializable;

/**
 * It is Serializable with a fixed serialVersionUID, so data written earlier still reads back after
 * compatible changes such as added fields; removing or retyping a field can break reading it.
 */
public class CarBean implements Serializable {

    /**
     * brandName : 大众
     * seriesName : POLO
     * yearStyle : 2013款 1.4L自动舒适版
     */

    private static final long serialVersionUID = 3156L;
    private String brandName;
    private String seriesName;
    private String yearStyle;
    private String Tid;
    private String vin;
    private boolean yearStyleToBrand;

    public String getTid() {
        return Tid;
    }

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
        // An unset String field prints as the text null inside its quotes, for example vin='null'.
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
