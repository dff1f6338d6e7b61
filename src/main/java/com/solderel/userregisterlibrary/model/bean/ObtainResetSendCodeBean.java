/*
 * Response to the SMS code request: a status code and a message, plus a result whose own code
 * field identifies the send record.
 */
package com.solderel.userregisterlibrary.model.bean;

/**
 * 发送短信验证码的返回
 */
public class ObtainResetSendCodeBean {

    private String code;
    private String message;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        //短信发送记录的编号
        private String code;

        public String getCode() {
            return code;
        }
    }
}
