/*
 * Pairs an area id with a name; the no-argument constructor leaves both null for setters to fill,
 * while the two-argument one sets both at once.
 */
package com.valvaria.landgrafpertz.common.dialog.bean;

public class DistrictBean {
    private String area_id;
    private String name;

    public DistrictBean() {
    }

    public DistrictBean(String area_id, String name) {
        this.area_id = area_id;
        this.name = name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
