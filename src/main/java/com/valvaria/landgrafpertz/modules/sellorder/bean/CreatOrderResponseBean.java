package com.valvaria.landgrafpertz.modules.sellorder.bean;

public class CreatOrderResponseBean {
    private String code;
    private CreatOrderResponseBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public CreatOrderResponseBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private CreatOrderResponseBean.DataBean.AppInfoBean appInfo;

        public CreatOrderResponseBean.DataBean.AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private long orderId;
            private String orderSn;

            public long getOrderId() {
                return orderId;
            }

            public String getOrderSn() {
                return orderSn;
            }
        }
    }
}
