/*
 * Holds one child row's name, readable through a getter only.
 */
package com.valvaria.landgrafpertz.modules.entiry;

public class ClientAdapterChildBean {
    private String name;

    public String getName() {
        return name;
    }
}
