/*
 * Serializable holder of a single type string, with a getter only.
 */
package com.valvaria.landgrafpertz.common.entity;

import java.io.Serializable;

public class CarriageEntity implements Serializable {
    private String type;

    public String getType() {
        return type;
    }
}
