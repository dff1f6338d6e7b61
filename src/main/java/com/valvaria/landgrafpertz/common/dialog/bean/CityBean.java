/*
 * Holds one area entry: an id, a display name and its list of DistrictBean children, filled either
 * through the three-argument constructor or through setters.
 */
package com.valvaria.landgrafpertz.common.dialog.bean;

import java.util.List;

public class CityBean {

    private String area_id;
    private String area_name;
    private List<DistrictBean> districtList;

    public CityBean() {
    }

    /**
     * Stores the given list reference as is. The no-argument constructor leaves all three fields
     * null until a setter runs.
     */
    public CityBean(String area_id, String area_name, List<DistrictBean> districtList) {
        this.area_id = area_id;
        this.area_name = area_name;
        this.districtList = districtList;
    }

    /**
     * The name accessors read and write area_name, so getName and setName touch the same field the
     * constructor sets.
     */
    public String getName() {
        return area_name;
    }

    public void setName(String area_name) {
        this.area_name = area_name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictBean> districtList) {
        this.districtList = districtList;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
