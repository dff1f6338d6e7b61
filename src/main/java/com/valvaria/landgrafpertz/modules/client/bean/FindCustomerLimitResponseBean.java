package com.valvaria.landgrafpertz.modules.client.bean;

public class FindCustomerLimitResponseBean {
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
        private FindCustomerLimitResponseBean.DataBean.AppInfoBean appInfo;

        public FindCustomerLimitResponseBean.DataBean.AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private String availableLimit;
            private FindCustomerLimitResponseBean.DataBean.AppInfoBean.CustomerLimitsBean customerLimits;
            private String receivableLeft;

            public String getAvailableLimit() {
                return availableLimit;
            }

            public FindCustomerLimitResponseBean.DataBean.AppInfoBean.CustomerLimitsBean getCustomerLimits() {
                return customerLimits;
            }

            public String getReceivableLeft() {
                return receivableLeft;
            }

            public static class CustomerLimitsBean {
                private String billType;
                private long id;
                private String initReceivable;
                private String limit;
                private String selfDefine;
                private String status;

                public String getBillType() {
                    return billType;
                }

                public long getId() {
                    return id;
                }

                public String getInitReceivable() {
                    return initReceivable;
                }

                public String getLimit() {
                    return limit;
                }

                public String getSelfDefine() {
                    return selfDefine;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
