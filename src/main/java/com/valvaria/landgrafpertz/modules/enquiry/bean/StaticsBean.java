package com.valvaria.landgrafpertz.modules.enquiry.bean;

public class StaticsBean {
    private String name;
    private String tabType;

    public String getName() {
        return name;
    }

    public String getTabType() {
        return tabType;
    }
}
