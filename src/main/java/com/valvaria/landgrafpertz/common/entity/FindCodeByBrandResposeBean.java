/*
 * Reply carrying a code, a message and a list of product numbers nested under data and then
 * appInfo. Reading it means walking getData().getAppInfo().getProductNumbers(), and each link can
 * be null.
 */
package com.valvaria.landgrafpertz.common.entity;

import java.util.List;

public class FindCodeByBrandResposeBean {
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
        private AppInfoBean appInfo;

        public AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            /**
             * Product numbers as strings, so leading zeros or letters survive.
             */
            private List<String> productNumbers;

            public List<String> getProductNumbers() {
                return productNumbers;
            }
        }
    }
}
