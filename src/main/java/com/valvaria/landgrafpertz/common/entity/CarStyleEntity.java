package com.valvaria.landgrafpertz.common.entity;

public class CarStyleEntity {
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
}
