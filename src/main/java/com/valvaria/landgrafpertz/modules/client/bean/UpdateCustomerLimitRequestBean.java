package com.valvaria.landgrafpertz.modules.client.bean;

public class UpdateCustomerLimitRequestBean {
    private String billType;
    private long customerId;
    private long id;
    private String initReceivable;
    private String limit;
    private String status;

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInitReceivable(String initReceivable) {
        this.initReceivable = initReceivable;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
