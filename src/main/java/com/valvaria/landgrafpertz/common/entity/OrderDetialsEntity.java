/*
 * Only holds LogsBean, a log entry that keeps its time and its message as two separate strings.
 */
package com.valvaria.landgrafpertz.common.entity;

public class OrderDetialsEntity {
    public static class LogsBean {
        private String logTime;
        private String msg;

        public String getLogTime() {
            return logTime;
        }

        public String getMsg() {
            return msg;
        }
    }
}
