package com.solderel.epc.net.response;

/**
 * The data platform's answer: code ("000000" on success), message and the data.
 */
public class JavaHttpResponse<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
