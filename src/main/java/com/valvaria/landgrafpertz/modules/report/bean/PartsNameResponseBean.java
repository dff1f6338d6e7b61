/*
 * Response envelope whose data.appInfo is a single PartNameBean rather than a list, beside the
 * code and message strings.
 */
package com.valvaria.landgrafpertz.modules.report.bean;

public class PartsNameResponseBean {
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
        private PartNameBean appInfo;

        public PartNameBean getAppInfo() {
            return appInfo;
        }
    }
}
