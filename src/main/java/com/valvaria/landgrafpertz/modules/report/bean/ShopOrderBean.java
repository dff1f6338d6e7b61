/*
 * Read-only pair of an order serial number and its description text.
 */
package com.valvaria.landgrafpertz.modules.report.bean;

public class ShopOrderBean {
    private String description;
    private String orderSn;

    public String getDescription() {
        return description;
    }

    public String getOrderSn() {
        return orderSn;
    }
}
