/*
 * Read-only reply holding a code, a message and a flat list of GoodsEntity rows under result, with
 * no data wrapper.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import java.util.List;

public class GoodListCallBean {
    private String code;
    private String message;
    private List<GoodsEntity> result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<GoodsEntity> getResult() {
        return result;
    }
}
