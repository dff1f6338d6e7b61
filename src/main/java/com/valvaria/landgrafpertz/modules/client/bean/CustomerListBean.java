package com.valvaria.landgrafpertz.modules.client.bean;

import java.io.Serializable;

public class CustomerListBean implements Serializable {
    private long id;
    private String mobile;
    private String relation;
    private String storeName;

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRelation() {
        return relation;
    }

    public String getStoreName() {
        return storeName;
    }
}
