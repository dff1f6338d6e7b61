/*
 * Holds a single name string that is set once in the constructor, and is Serializable so it can be
 * passed between components.
 */
package com.valvaria.landgrafpertz.modules.bean;

import java.io.Serializable;

public class ClientFromBean implements Serializable {
    private String name;

    public ClientFromBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
