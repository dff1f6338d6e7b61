/*
 * One payment option: a code, a display name and a list of image strings, each returned as held
 * and null when never filled.
 */
package com.valvaria.landgrafpertz.easeui.bean;

import java.util.List;

public class PayTypeEntity {
    private String payment_code;
    private List<String> payment_image;
    private String payment_name;

    public String getPayment_code() {
        return payment_code;
    }

    public List<String> getPayment_image() {
        return payment_image;
    }

    public String getPayment_name() {
        return payment_name;
    }
}
