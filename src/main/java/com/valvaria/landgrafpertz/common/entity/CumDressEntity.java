/*
 * Address, mobile and relation strings with getters only; nothing in this class assigns them, so
 * they stay null unless filled from outside.
 */
package com.valvaria.landgrafpertz.common.entity;

public class CumDressEntity {
    private String address;
    private String mobile;
    private String relation;

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRelation() {
        return relation;
    }
}
