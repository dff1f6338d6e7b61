/*
 * Read-only pair of the pzId and pzName strings, which can be filled only by reflection.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

public class SouceBean {
    private String pzId;
    private String pzName;

    public String getPzId() {
        return pzId;
    }

    public String getPzName() {
        return pzName;
    }
}
