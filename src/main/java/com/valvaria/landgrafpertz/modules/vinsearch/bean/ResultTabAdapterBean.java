package com.valvaria.landgrafpertz.modules.vinsearch.bean;

public class ResultTabAdapterBean {
    private boolean selected;
    private String title;

    public ResultTabAdapterBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }
}
