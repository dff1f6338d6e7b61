/*
 * Carries an order id, an action and a business remark. It has setters and no getters, so nothing
 * is read back through this class.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

public class OrderAuditDtoBean {
    private String action;
    private String businessRemark;
    private int orderId;

    public void setAction(String action) {
        this.action = action;
    }

    public void setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
