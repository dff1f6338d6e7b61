/*
 * Serializable car model entry that repeats the fields of the event CarModelListBean, adds a key
 * string and a click flag, and can carry a list of CarModelListBean children. Unlike that class,
 * setId and setGoods_id take long. The child list is held by reference and is null until set.
 */
package valvaria.library.selectcarstyle1.event;

import java.io.Serializable;
import java.util.List;

public class CarTypeModelListBean implements Serializable {
    private static final long ID = 100245L;

    private String brand_name;
    private String series_name;
    private long id;// ": "100245"
    private long goods_id;// ": "27462"
    private String level_id;// ": "10"
    private String style_year;// ": "2021"
    private String model_name;// ": "1.4T GL-i"
    private String sales_name;// ": "\"美人尖\"六订宝来\"【广告语】小改款车适用"
    private String factory_name;// ": "一汽大众"
    private String brand_id;// "": "124386",
    private long brand_num_id;// "": "58"
    private int model_sum;// "": "20"

    /**
     * Free-form key set by callers; nothing in this class derives it from the other fields.
     */
    private String key;

    //这里将子列表添加到父列表中
    private List<CarModelListBean> carModelList;

    //是否点击车型
    private boolean isOnClick;

    public boolean isOnClick() {
        return isOnClick;
    }

    public void setOnClick(boolean onClick) {
        isOnClick = onClick;
    }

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

    public long getBrand_num_id() {
        return brand_num_id;
    }

    public void setBrand_num_id(long brand_num_id) {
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

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this bean.
     */
    public List<CarModelListBean> getCarModelList() {
        return carModelList;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setCarModelList(List<CarModelListBean> carModelList) {
        this.carModelList = carModelList;
    }
}
