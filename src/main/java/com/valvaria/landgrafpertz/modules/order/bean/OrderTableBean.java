/*
 * Read-only name and status pair, both strings, with getters only.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

public class OrderTableBean {
    private String name;
    private String status;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
