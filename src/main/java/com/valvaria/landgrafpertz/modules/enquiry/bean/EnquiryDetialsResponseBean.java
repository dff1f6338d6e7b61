package com.valvaria.landgrafpertz.modules.enquiry.bean;

import com.valvaria.landgrafpertz.modules.report.bean.EnquiryDataBean;

public class EnquiryDetialsResponseBean {
    private String code;
    private EnquiryDataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public EnquiryDataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
