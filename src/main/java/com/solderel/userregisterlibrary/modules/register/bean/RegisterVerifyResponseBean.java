/*
 * Read-only holder of a registration answer: a code and message, plus a nested data object that
 * carries one int.
 */
package com.solderel.userregisterlibrary.modules.register.bean;

/**
 * 注册校验和注册提交的返回
 */
public class RegisterVerifyResponseBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only getters exist, so type stays 0 unless its field is set from outside the class, as by
     * reflection.
     */
    public static class DataBean {
        //身份类型
        private int type;

        public int getType() {
            return type;
        }
    }
}
