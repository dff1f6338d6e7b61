/*
 * One line of the area list, with a numeric id and its display name; Serializable so it can be
 * carried in an Intent or Bundle.
 */
package com.valvaria.landgrafpertz.modules.bean;

import java.io.Serializable;

public class AreadBean implements Serializable {
    private int id;
    private String line_name;

    public int getId() {
        return id;
    }

    public String getLine_name() {
        return line_name;
    }
}
