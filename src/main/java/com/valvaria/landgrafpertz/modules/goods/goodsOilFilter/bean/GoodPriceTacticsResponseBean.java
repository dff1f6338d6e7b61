/*
 * Reply that nests a list of GoodLevelsBean first under data and then under appInfo, beside a
 * string code and a message. All of its fields are read-only.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import java.util.List;

public class GoodPriceTacticsResponseBean {
    private String code;
    private GoodPriceTacticsResponseBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public GoodPriceTacticsResponseBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private GoodPriceTacticsResponseBean.DataBean.AppInfoBean appInfo;

        /**
         * Null when the reply had no appInfo. Reaching goodLevels therefore needs a null check on
         * both getData() and this result.
         */
        public GoodPriceTacticsResponseBean.DataBean.AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private List<GoodLevelsBean> goodLevels;

            public List<GoodLevelsBean> getGoodLevels() {
                return goodLevels;
            }
        }
    }
}
