/*
 * Wraps a response with a code, a message and a CarriageEntity result, all read through getters
 * only.
 */
package com.valvaria.landgrafpertz.common.adapter;

import com.valvaria.landgrafpertz.common.entity.CarriageEntity;

public class TransportChargeBean {
    private String code;
    private String message;
    private CarriageEntity result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CarriageEntity getResult() {
        return result;
    }
}
