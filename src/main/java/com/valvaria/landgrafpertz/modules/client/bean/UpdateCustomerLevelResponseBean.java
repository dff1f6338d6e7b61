package com.valvaria.landgrafpertz.modules.client.bean;

public class UpdateCustomerLevelResponseBean {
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

    public static class DataBean {
        private String appInfo;

        public String getAppInfo() {
            return appInfo;
        }
    }
}
