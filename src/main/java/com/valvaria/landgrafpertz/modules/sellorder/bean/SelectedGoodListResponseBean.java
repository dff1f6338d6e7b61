package com.valvaria.landgrafpertz.modules.sellorder.bean;

public class SelectedGoodListResponseBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
