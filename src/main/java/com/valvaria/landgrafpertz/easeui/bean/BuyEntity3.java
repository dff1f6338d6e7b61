/*
 * Holds an order amount, read through its getter, and pay_sn, a public field read and written
 * directly.
 */
package com.valvaria.landgrafpertz.easeui.bean;

public class BuyEntity3 {
    private String order_amount;
    public String pay_sn;

    public String getOrder_amount() {
        return order_amount;
    }
}
