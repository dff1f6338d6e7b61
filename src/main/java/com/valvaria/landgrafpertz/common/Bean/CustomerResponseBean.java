/*
 * Status-only server reply; since there are no setters, the fields can be filled only by
 * reflection.
 */
package com.valvaria.landgrafpertz.common.Bean;

public class CustomerResponseBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
