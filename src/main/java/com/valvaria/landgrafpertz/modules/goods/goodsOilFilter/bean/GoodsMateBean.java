/*
 * Reply whose data.appInfo is a single GoodOilFilterBean, next to a code and a message.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

public class GoodsMateBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GoodOilFilterBean appInfo;

        /**
         * Null when the reply's data carried no appInfo.
         */
        public GoodOilFilterBean getAppInfo() {
            return appInfo;
        }
    }
}
