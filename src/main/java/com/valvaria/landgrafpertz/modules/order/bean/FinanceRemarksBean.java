/*
 * Holds one finance remark with the same three text fields as the business remark, read only. It
 * is Serializable so it can travel in an Intent.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

import java.io.Serializable;

public class FinanceRemarksBean implements Serializable {
    private String content;
    private String remarkTime;
    private String userName;

    public String getContent() {
        return content;
    }

    public String getRemarkTime() {
        return remarkTime;
    }

    public String getUserName() {
        return userName;
    }
}
