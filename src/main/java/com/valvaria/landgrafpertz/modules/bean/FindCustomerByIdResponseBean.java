/*
 * Response model for one customer's details fetched by id: a code and message, with the details
 * under data.appInfo. Only getters exist, so each value stays at its default when the response
 * omits it: null for the strings and 0 for sex.
 */
package com.valvaria.landgrafpertz.modules.bean;

public class FindCustomerByIdResponseBean {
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
        private FindCustomerByIdResponseBean.DataBean.AppInfoBean appInfo;

        public FindCustomerByIdResponseBean.DataBean.AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private String address;
            private String area;
            /**
             * Held as text, not a number, so a caller must parse it before doing any arithmetic.
             */
            private String availableLimit;
            private String duty;
            private String email;
            /**
             * Held as a String; its allowed values are not fixed anywhere in this class.
             */
            private String if_taxes;
            private String levelName;
            private String mobile;
            /**
             * A second mobile number kept next to mobile.
             */
            private String mobile1;
            private String mtPicUrl;
            private String platformId;
            private String platformName;
            private String relation;
            private String remark;
            /**
             * The only int field: it reads 0 when the response leaves it out, so a real 0 cannot
             * be told apart from a missing value.
             */
            private int sex;
            private String source;

            public String getAddress() {
                return address;
            }

            public String getArea() {
                return area;
            }

            public String getAvailableLimit() {
                return availableLimit;
            }

            public String getDuty() {
                return duty;
            }

            public String getEmail() {
                return email;
            }

            public String getIf_taxes() {
                return if_taxes;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMobile1() {
                return mobile1;
            }

            public String getMtPicUrl() {
                return mtPicUrl;
            }

            public String getPlatformId() {
                return platformId;
            }

            public String getPlatformName() {
                return platformName;
            }

            public String getRelation() {
                return relation;
            }

            public String getRemark() {
                return remark;
            }

            public int getSex() {
                return sex;
            }

            public String getSource() {
                return source;
            }
        }
    }
}
