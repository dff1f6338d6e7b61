/*
 * Login reply: a status code, a message, a token and a result holding the account's ids and the IM
 * user name. It also lists the platforms as PlatfomListBean entries.
 */
package com.valvaria.landgrafpertz.common.Bean;

import java.util.List;

public class LogCallBean {
    private String code;
    private String message;
    private LogCallBean.ResultBean result;
    /**
     * The token sits at the top level, beside result, not inside it.
     */
    private String token;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LogCallBean.ResultBean getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public static class ResultBean {
        private String cityId;
        private String companyId;
        private String imUserName;
        /**
         * The list is returned as held, not copied.
         */
        private List<PlatfomListBean> platformDefs;
        /**
         * platformId is a primitive int, so when it is never set it reads 0 instead of null.
         */
        private int platformId;
        private String storeId;
        private String userAccount;

        public String getCityId() {
            return cityId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getImUserName() {
            return imUserName;
        }

        public List<PlatfomListBean> getPlatformDefs() {
            return platformDefs;
        }

        public int getPlatformId() {
            return platformId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getUserAccount() {
            return userAccount;
        }
    }
}
