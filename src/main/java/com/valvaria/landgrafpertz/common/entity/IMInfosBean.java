/*
 * Holds a customer title, an imUserName and a relation, all strings readable through getters only.
 */
package com.valvaria.landgrafpertz.common.entity;

public class IMInfosBean {
    private String customerTitle;
    private String imUserName;
    private String relation;

    public String getCustomerTitle() {
        return customerTitle;
    }

    public String getImUserName() {
        return imUserName;
    }

    public String getRelation() {
        return relation;
    }
}
