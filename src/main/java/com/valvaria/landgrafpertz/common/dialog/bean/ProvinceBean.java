/*
 * Holds an area id, a name and a list of CityBean entries. All three start null and are set
 * through setters, so getCityList returns null until setCityList is called.
 */
package com.valvaria.landgrafpertz.common.dialog.bean;

import java.util.List;

public class ProvinceBean {
    private String area_id;
    private List<CityBean> cityList;
    private String name;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
