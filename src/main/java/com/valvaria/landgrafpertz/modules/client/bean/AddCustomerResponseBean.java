package com.valvaria.landgrafpertz.modules.client.bean;

public class AddCustomerResponseBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
