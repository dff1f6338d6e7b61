/*
 * One chart point: a time label paired with a float value.
 */
package com.valvaria.landgrafpertz.common.Bean;

public class LineChartDataBean {
    private String time;
    private float value;

    public String getTime() {
        return time;
    }

    public float getValue() {
        return value;
    }
}
