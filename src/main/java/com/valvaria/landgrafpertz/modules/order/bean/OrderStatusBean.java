/*
 * Immutable name and code pair for an order status; the constructor takes name first and then
 * code, the reverse of the field order.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

public class OrderStatusBean {
    private String code;
    private String name;

    public OrderStatusBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
