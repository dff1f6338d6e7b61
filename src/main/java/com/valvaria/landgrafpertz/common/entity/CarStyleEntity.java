package com.valvaria.landgrafpertz.common.entity;

import java.io.Serializable;

/**
 * One car model a goods item fits. CarActivity drops duplicates and sorts its list through a TreeSet, so two
 * entries with the same model id are one model; it returns the list as a Serializable extra ("backCayData").
 */
public class CarStyleEntity implements Serializable, Comparable<CarStyleEntity> {
    private String model_id;
    private String model_name;

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getModel_name() {
        return model_name;
    }

    @Override
    public int compareTo(CarStyleEntity other) {
        return String.valueOf(model_id).compareTo(String.valueOf(other.model_id));
    }
}
