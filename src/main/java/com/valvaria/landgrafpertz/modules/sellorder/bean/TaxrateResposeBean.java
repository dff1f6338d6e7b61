package com.valvaria.landgrafpertz.modules.sellorder.bean;

public class TaxrateResposeBean {
    private String code;
    private TaxrateResposeBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public TaxrateResposeBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private TaxrateResposeBean.DataBean.AppInfoBean appInfo;

        public TaxrateResposeBean.DataBean.AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private String taxrate;

            public String getTaxrate() {
                return taxrate;
            }
        }
    }
}
