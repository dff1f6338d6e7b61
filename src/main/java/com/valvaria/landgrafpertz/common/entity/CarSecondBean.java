/*
 * Id and name holder. getId and setId read and write series_id, and the name accessors use
 * series_name.
 */
package com.valvaria.landgrafpertz.common.entity;

public class CarSecondBean {

    private String series_id;
    private String series_name;

    public String getId() {
        return series_id;
    }

    public void setId(String id) {
        this.series_id = id;
    }

    public String getName() {
        return series_name;
    }

    public void setName(String name) {
        this.series_name = name;
    }

}
