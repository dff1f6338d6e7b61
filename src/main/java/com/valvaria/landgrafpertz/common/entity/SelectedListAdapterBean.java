/*
 * A single serializable shape for a selectable entry, built from either a client list item or a
 * logistics item by copying their id, name, factory name, address and mobile. The fields are set
 * only in the constructors.
 */
package com.valvaria.landgrafpertz.common.entity;

import java.io.Serializable;

public class SelectedListAdapterBean implements Serializable {
    private String address;
    private String factoryName;
    private String id;
    private String mobile;
    private String name;

    /**
     * Copies the five values at construction, so the object does not depend on the source bean
     * afterwards; a null bean throws NullPointerException.
     */
    public SelectedListAdapterBean(ClientListBean.ResultBean bean) {
        this.id = bean.getId();
        this.name = bean.getName();
        this.factoryName = bean.getFactoryName();
        this.address = bean.getAddress();
        this.mobile = bean.getMobile();
    }

    /**
     * Same copying as the other constructor, applied to logistics results.
     */
    public SelectedListAdapterBean(SelectedLogisticsBean.ResultBean bean) {
        this.id = bean.getId();
        this.name = bean.getName();
        this.factoryName = bean.getFactoryName();
        this.address = bean.getAddress();
        this.mobile = bean.getMobile();
    }

    public String getAddress() {
        return address;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
