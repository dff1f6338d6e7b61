package com.valvaria.landgrafpertz.modules.sellorder.address.bean;

public class CustomerAddressInfoBean {
    private int adCode;
    private String address;
    private String defaultAddress;
    private int id;
    private String mobile;
    private String relation;
    private long wmsCustomerId;

    public void setAdCode(int adCode) {
        this.adCode = adCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setWmsCustomerId(long wmsCustomerId) {
        this.wmsCustomerId = wmsCustomerId;
    }
}
