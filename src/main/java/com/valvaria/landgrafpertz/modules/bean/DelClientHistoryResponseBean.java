/*
 * Reply to deleting customer search history; it carries only a result code and a message.
 */
package com.valvaria.landgrafpertz.modules.bean;

public class DelClientHistoryResponseBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
