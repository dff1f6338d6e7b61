package com.valvaria.landgrafpertz.modules.enquiry.bean;

import java.util.List;

public class NewEnquiryListRequestBean {
    private String code;
    private NewEnquiryListRequestBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public NewEnquiryListRequestBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private NewEnquiryListRequestBean.DataBean.AppInfoBean appInfo;

        public NewEnquiryListRequestBean.DataBean.AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private List<EnquiryMiniBean> askForPriceList;

            public List<EnquiryMiniBean> getAskForPriceList() {
                return askForPriceList;
            }
        }
    }
}
