/*
 * Response model for the customer search history: a code and message, plus
 * data.appInfo.customerSearchHistoryList of earlier search entries. Only getters exist; the nested
 * levels and the list may be null, so callers must check each one before walking down.
 */
package com.valvaria.landgrafpertz.modules.bean;

import java.util.List;

public class ClientHistoryResponseBean {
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
            private List<CustomerSearchHistoryListBean> customerSearchHistoryList;

            public List<CustomerSearchHistoryListBean> getCustomerSearchHistoryList() {
                return customerSearchHistoryList;
            }
        }
    }
}
