package com.solderel.epc.bean;

/**
 * Answer of the data platform's car-model request (code, message, the car in data) and of its
 * token request (access_token).
 */
public class EpcCarModuleBean {
    private String code;
    private String message;
    private InfoCarBean data;
    private String access_token;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public InfoCarBean getResult() {
        return data;
    }

    public String getAccess_token() {
        return access_token;
    }
}
