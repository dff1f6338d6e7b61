package com.valvaria.landgrafpertz.modules.bean;

public class ClientListResponseBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
