/*
 * Reply whose data.appInfo is a list of SouceBean pairs, next to a string code and a message.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import java.util.List;

public class EasyDamageSourceResponseBean {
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
        private List<SouceBean> appInfo;

        /**
         * Returns the stored list as it is, with no copy and no null guard.
         */
        public List<SouceBean> getAppInfo() {
            return appInfo;
        }
    }
}
