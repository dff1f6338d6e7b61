package com.valvaria.landgrafpertz.modules.vinsearch.bean;

public class ResultTabAdapterBean {
    private boolean selected;
    private String title;

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }
}
