package com.valvaria.landgrafpertz.common.entity;

import java.util.List;

/**
 * Reply carrying a code, a message and a brand list nested two levels deep, under data and then
 * appInfo. Reaching the list takes getData().getAppInfo().getBrandList(), and any step of that
 * chain can yield null.
 */
public class FindBrandAboutGoodTypeResposeBean {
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
             * Brand names as plain strings, with no ids attached.
             */
            private List<String> brandList;

            public List<String> getBrandList() {
                return brandList;
            }
        }
    }
}
