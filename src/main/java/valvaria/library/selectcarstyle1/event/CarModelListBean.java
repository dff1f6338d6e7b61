/*
 * Serializable holder for one car model row, with plain getters and setters and no checks or
 * derived fields. It holds a numeric id and goods_id, a level and style year, model, sales, brand,
 * series and factory names, two brand identifiers and a model count. The trailing comments give
 * sample values.
 */
package valvaria.library.selectcarstyle1.event;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or changing
 * fields makes earlier serialized instances unreadable.
 */
public class CarModelListBean implements Serializable {
    /**
     * Held as long, but setId and setGoods_id accept int, so only values up to Integer.MAX_VALUE
     * can be set through them, while the getters return long.
     */
    private long id; // "100245"
    private long goods_id;// ": "27462"
    private String level_id;// ": "10"
    private String style_year;// ": "2012"
    private String model_name;// ": "1.4T GL-i"
    private String sales_name;// ": "美人尖"六订宝来"【广告语】小改款车适用"
    private String brand_name;// ": "大众"
    private String series_name;// ": "新宝来"
    private String factory_name;// ": "一汽大众"
    /**
     * The brand appears both as text in brand_id and as a number in brand_num_id; nothing here
     * keeps the two consistent.
     */
    private String brand_id;// "": "124386",
    private long brand_num_id;// "": "58"

    /**
     * Defaults to 0 when never set.
     */
    private int model_sum;// "": "20"

    public long getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getStyle_year() {
        return style_year;
    }

    public void setStyle_year(String style_year) {
        this.style_year = style_year;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getSales_name() {
        return sales_name;
    }

    public void setSales_name(String sales_name) {
        this.sales_name = sales_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public long getBrand_num_id() {
        return brand_num_id;
    }

    public void setBrand_num_id(long brand_num_id) {
        this.brand_num_id = brand_num_id;
    }


    public int getModel_sum() {
        return model_sum;
    }

    public void setModel_sum(int model_sum) {
        this.model_sum = model_sum;
    }
}
