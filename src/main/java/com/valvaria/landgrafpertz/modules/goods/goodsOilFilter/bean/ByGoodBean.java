/*
 * Read-only reply with a code, a message and a data object that wraps a list of strings. Its
 * fields can be filled only by reflection.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import java.util.List;

public class ByGoodBean {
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
        private List<String> appInfo;

        /**
         * Returns the stored list itself rather than a copy, and returns null when the reply had
         * no appInfo.
         */
        public List<String> getAppInfo() {
            return appInfo;
        }
    }
}
