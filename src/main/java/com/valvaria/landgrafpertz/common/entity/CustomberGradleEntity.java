/*
 * Id and name pair with getters only; nothing in the class assigns them.
 */
package com.valvaria.landgrafpertz.common.entity;

public class CustomberGradleEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
