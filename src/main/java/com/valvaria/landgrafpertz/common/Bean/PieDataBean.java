/*
 * Pie chart slice whose title and int value are set only by the constructor, since there are no
 * setters.
 */
package com.valvaria.landgrafpertz.common.Bean;

public class PieDataBean {
    private String title;
    private int value;

    public PieDataBean(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }
}
