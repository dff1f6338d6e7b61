package com.valvaria.landgrafpertz.modules.client.bean;

import java.io.Serializable;

public class CustomerLevelListBean implements Serializable {
    private int levelId;
    private String levelName;

    public int getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }
}
