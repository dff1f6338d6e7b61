/*
 * Models a server answer: a code, a message, and data whose appInfo wraps the stList of
 * ReceiveSendListBean records. No field has a default, so data, appInfo and stList are null
 * whenever the answer leaves them out.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

import java.util.List;

public class DeliveryReceiptRecordResponseBean {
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
        private DeliveryReceiptRecordResponseBean.DataBean.AppInfoBean appInfo;

        public DeliveryReceiptRecordResponseBean.DataBean.AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private List<ReceiveSendListBean> stList;

            public List<ReceiveSendListBean> getStList() {
                return stList;
            }
        }
    }
}
