/*
 * Result of a purchase step: a pay serial and a total order pay amount, both kept as strings.
 */
package com.valvaria.landgrafpertz.common.entity;

public class BuyStep2Bean {
    private String pay_sn;
    private String total_order_pay_amount;

    public String getPay_sn() {
        return pay_sn;
    }

    public String getTotal_order_pay_amount() {
        return total_order_pay_amount;
    }
}
