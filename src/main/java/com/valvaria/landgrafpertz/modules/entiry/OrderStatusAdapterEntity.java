/*
 * Pairs a name with a boolean status flag, each readable through a getter only.
 */
package com.valvaria.landgrafpertz.modules.entiry;

public class OrderStatusAdapterEntity {
    private String name;
    private boolean status;

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }
}
