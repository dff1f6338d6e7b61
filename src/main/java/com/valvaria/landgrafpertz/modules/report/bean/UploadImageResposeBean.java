/*
 * Upload result holding an int code, unlike the string codes of the other envelopes, and an
 * ImageResposeBean result.
 */
package com.valvaria.landgrafpertz.modules.report.bean;

public class UploadImageResposeBean {
    private int code;
    private ImageResposeBean result;

    public int getCode() {
        return code;
    }

    public ImageResposeBean getResult() {
        return result;
    }
}
