/*
 * Bundles an OrderAuditDtoBean with the OrderBean it concerns into one object; no constructor sets
 * them, so each reference stays null until its setter is called.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

/**
 * 订单审核更新用的接口
 */
public class UpdateOrderSubmitBean {

    private OrderAuditDtoBean orderAuditDto;
    private OrderBean order;

    public OrderAuditDtoBean getOrderAuditDto() {
        return orderAuditDto;
    }

    public void setOrderAuditDto(OrderAuditDtoBean orderAuditDto) {
        this.orderAuditDto = orderAuditDto;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }


}
