/*
 * Read-only reply with a code, a message and a payload typed as Object. With no setters, its
 * private fields can be filled only by reflection.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

public class AddGoodResponseBean {
    private String code;
    private Object data;
    private String message;

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
