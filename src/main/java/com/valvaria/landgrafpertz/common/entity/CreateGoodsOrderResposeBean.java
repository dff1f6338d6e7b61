/*
 * Reply to creating a goods order: a code and a result, both as strings.
 */
package com.valvaria.landgrafpertz.common.entity;

public class CreateGoodsOrderResposeBean {
    private String code;
    private String result;

    public String getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
