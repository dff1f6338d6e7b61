/*
 * Response envelope for an order list, with code and message beside data, and the list two levels
 * down at data.appInfo.orderList.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

import java.util.List;

public class OrderListResponseBean {
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Fields left unassigned stay null, so callers must check data, appInfo and orderList in turn.
     */
    public static class DataBean {
        private AppInfoBean appInfo;

        public AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private List<OrderListBean> orderList;

            public List<OrderListBean> getOrderList() {
                return orderList;
            }
        }
    }
}
