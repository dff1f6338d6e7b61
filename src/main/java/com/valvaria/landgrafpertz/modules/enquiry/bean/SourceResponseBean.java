package com.valvaria.landgrafpertz.modules.enquiry.bean;

import java.util.List;

public class SourceResponseBean {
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
            private List<QualityBean> quality;

            public List<QualityBean> getQuality() {
                return quality;
            }
        }
    }
}
