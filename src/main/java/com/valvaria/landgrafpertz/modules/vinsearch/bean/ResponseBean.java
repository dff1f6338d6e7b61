package com.valvaria.landgrafpertz.modules.vinsearch.bean;

public class ResponseBean {
    private String code;

    public String getCode() {
        return code;
    }
}
