/*
 * Response model for the platform list: a code and message plus data. Here data is the
 * PlatfomListBean list itself, not a list nested under appInfo.
 */
package com.valvaria.landgrafpertz.modules.bean;

import com.valvaria.landgrafpertz.common.Bean.PlatfomListBean;

import java.util.List;

public class PlatformDataResponseBean {
    private String code;
    private String message;
    private List<PlatfomListBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PlatfomListBean> getData() {
        return data;
    }
}
