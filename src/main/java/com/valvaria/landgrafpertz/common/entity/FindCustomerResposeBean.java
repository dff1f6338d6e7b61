/*
 * Reply for one customer: a code and a message at the top, with the customer record under data,
 * then appInfo, then customer. The record holds an address, a title, a level name, two mobile
 * numbers, a picture URL, a relation and a remark, all strings with getters only. Callers walk
 * getData().getAppInfo().getCustomer(), and each link stays null if the reply lacks it.
 */
package com.valvaria.landgrafpertz.common.entity;

public class FindCustomerResposeBean {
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
            private FindCustomerResposeBean.DataBean.AppInfoBean.CustomerBean customer;

            public FindCustomerResposeBean.DataBean.AppInfoBean.CustomerBean getCustomer() {
                return customer;
            }

            /**
             * Leaf record; every field is a String, including the level name, so nothing here is
             * numeric.
             */
            public static class CustomerBean {
                private String address;
                private String customerTitle;
                private String levelName;
                private String mobile;
                /**
                 * Second phone number, kept separate from mobile; either one may be null
                 * independently.
                 */
                private String mobile1;
                /**
                 * Picture address stored as a plain string; nothing here checks its form.
                 */
                private String mtPicUrl;
                private String relation;
                private String remark;

                public String getAddress() {
                    return address;
                }

                public String getCustomerTitle() {
                    return customerTitle;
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

                public String getRelation() {
                    return relation;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}
