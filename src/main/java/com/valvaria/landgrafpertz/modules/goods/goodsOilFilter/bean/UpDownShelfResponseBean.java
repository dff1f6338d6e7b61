/*
 * Reply whose data.appInfo is a plain string rather than an object, next to a code and a message.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

public class UpDownShelfResponseBean {
    private String code;
    private UpDownShelfResponseBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public UpDownShelfResponseBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String appInfo;

        /**
         * Null if the reply's data had no appInfo. getData() itself may also be null.
         */
        public String getAppInfo() {
            return appInfo;
        }
    }
}
