/*
 * Response model for one page of the customer list. ClientListActivity counts code "000000" as
 * success and then reads data.appInfo.customerList. If that list is null, the reply adds nothing.
 * Any other code makes the activity show message in a toast.
 */
package com.valvaria.landgrafpertz.modules.bean;

import com.valvaria.landgrafpertz.modules.client.bean.CustomerListBean;

import java.util.List;

public class ClientListResponseBean {
    private String code;
    private ClientListResponseBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public ClientListResponseBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private ClientListResponseBean.DataBean.AppInfoBean appInfo;

        public ClientListResponseBean.DataBean.AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private List<CustomerListBean> customerList;

            public List<CustomerListBean> getCustomerList() {
                return customerList;
            }
        }
    }
}
