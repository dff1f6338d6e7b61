package com.valvaria.landgrafpertz.modules.enquiry.bean;

public class ReportPriceResponseBean {
    private String code;
    private ReportPriceResponseBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public ReportPriceResponseBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private ReportPriceResponseBean.DataBean.AppInfoBean appInfo;

        public ReportPriceResponseBean.DataBean.AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private String answerSn;
            private String fromUserName;

            public String getAnswerSn() {
                return answerSn;
            }

            public String getFromUserName() {
                return fromUserName;
            }
        }
    }
}
