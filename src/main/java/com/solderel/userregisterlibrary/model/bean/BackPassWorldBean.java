/*
 * Response body of the password reset request, holding the server's status code and message.
 */
package com.solderel.userregisterlibrary.model.bean;

/**
 * 重置密码的返回
 */
public class BackPassWorldBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
