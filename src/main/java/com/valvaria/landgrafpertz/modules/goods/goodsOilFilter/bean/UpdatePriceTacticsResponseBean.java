/*
 * Reply whose data.appInfo is a plain string, next to a string code and a message. All of its
 * fields are read-only.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

public class UpdatePriceTacticsResponseBean {
    private String code;
    private UpdatePriceTacticsResponseBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public UpdatePriceTacticsResponseBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String appInfo;

        /**
         * Null when absent. Callers must also guard getData() before reading this.
         */
        public String getAppInfo() {
            return appInfo;
        }
    }
}
