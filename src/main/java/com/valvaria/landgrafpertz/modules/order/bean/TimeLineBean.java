/*
 * Response carrying a list of log entries under data.appInfo.logs, beside code and message. Each
 * LogsBean pairs a log_time string with a msg. The class imposes no format or order on the times;
 * callers get the entries as delivered.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

import java.util.List;

public class TimeLineBean {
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
            private List<LogsBean> logs;

            public List<LogsBean> getLogs() {
                return logs;
            }

            /**
             * One log entry; both fields are strings with getters only.
             */
            public static class LogsBean {
                private String log_time;
                private String msg;

                public String getLog_time() {
                    return log_time;
                }

                public String getMsg() {
                    return msg;
                }
            }
        }
    }
}
