/*
 * Groups child beans under one first letter; both fields have getters only, and no method here
 * fills them.
 */
package com.valvaria.landgrafpertz.modules.entiry;

import java.util.List;

public class ClientAdapterGroupBean {
    private List<ClientAdapterChildBean> childBeanList;
    private String firstLetter;

    public List<ClientAdapterChildBean> getChildBeanList() {
        return childBeanList;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
