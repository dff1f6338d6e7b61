/*
 * Read-only reply holding a code, a message and one GoodsDetialEntity. The entity sits under
 * result rather than inside a data wrapper.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import com.valvaria.landgrafpertz.common.entity.GoodsDetialEntity;

public class GoodDetaisResponseBean {
    private String code;
    private String message;
    private GoodsDetialEntity result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public GoodsDetialEntity getResult() {
        return result;
    }
}
