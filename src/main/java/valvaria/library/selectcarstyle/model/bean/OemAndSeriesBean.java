/*
 * Holds one manufacturer entry: its brand, two name fields, id, initial letter and a list of
 * series names, with no logic beyond the accessors.
 */
package valvaria.library.selectcarstyle.model.bean;

import java.util.List;

public class OemAndSeriesBean {
    private  String c_oem_brand;//主机厂下的品牌名字
    private  String c_oem_name;//主机厂名字
    /**
     * Stored separately from c_oem_name, so setting one leaves the other unchanged.
     */
    private  String c_oem_name_show;//主机厂名字
    private  String id;//主机厂id
    private  String t_letter;//主机厂名字首字母
    private List<String> series_list;

    public String getC_oem_brand() {
        return c_oem_brand;
    }

    public void setC_oem_brand(String c_oem_brand) {
        this.c_oem_brand = c_oem_brand;
    }

    public String getC_oem_name() {
        return c_oem_name;
    }

    public void setC_oem_name(String c_oem_name) {
        this.c_oem_name = c_oem_name;
    }

    public String getC_oem_name_show() {
        return c_oem_name_show;
    }

    public void setC_oem_name_show(String c_oem_name_show) {
        this.c_oem_name_show = c_oem_name_show;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getT_letter() {
        return t_letter;
    }

    public void setT_letter(String t_letter) {
        this.t_letter = t_letter;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this bean; it is null until
     * setSeries_list runs.
     */
    public List<String> getSeries_list() {
        return series_list;
    }

    public void setSeries_list(List<String> series_list) {
        this.series_list = series_list;
    }
}
