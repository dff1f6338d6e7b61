package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

public class GoodDetaisResponseBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
