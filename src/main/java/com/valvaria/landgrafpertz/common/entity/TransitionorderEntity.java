/*
 * Order summary row: id, order source value, order serial, send date, line name and transport
 * charge, all kept as strings. Dates and charges arrive unparsed, so any formatting or arithmetic
 * needs a conversion first.
 */
package com.valvaria.landgrafpertz.common.entity;

public class TransitionorderEntity {
    private String id;
    private String orderSourceValue;
    private String order_sn;
    private String send_date;
    private String line_name;
    private String transport_charge;

    public String getId() {
        return id;
    }

    public String getOrderSourceValue() {
        return orderSourceValue;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getSend_date() {
        return send_date;
    }

    public String getLine_name() {
        return line_name;
    }

    public String getTransport_charge() {
        return transport_charge;
    }
}
