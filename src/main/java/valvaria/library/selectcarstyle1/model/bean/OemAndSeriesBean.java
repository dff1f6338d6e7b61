/*
 * Holds one brand's id, name, index letter and factory name together with its series names as
 * plain strings; every field is null until set, and the class is not Serializable.
 */
package valvaria.library.selectcarstyle1.model.bean;

import java.util.List;

public class OemAndSeriesBean {
    /**
     * brand_id :
     * brand_name ：
     * brand_name_letter :
     * factory_name:
     * series_list: []
     */

    private String brand_id;
    private String brand_name;
    private String brand_name_letter;
    private String factory_name;


    /**
     * Stored and returned by reference without copying, so a caller editing the returned list
     * changes this bean.
     */
    private List<String> series_list;

    public List<String> getSeries_list() {
        return series_list;
    }

    public void setSeries_list(List<String> series_list) {
        this.series_list = series_list;
    }

    public String getBrand_name_letter() {
        return brand_name_letter;
    }

    public void setBrand_name_letter(String brand_name_letter) {
        this.brand_name_letter = brand_name_letter;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }


}
