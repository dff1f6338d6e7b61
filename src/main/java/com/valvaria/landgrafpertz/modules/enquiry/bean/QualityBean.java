package com.valvaria.landgrafpertz.modules.enquiry.bean;

public class QualityBean {
    private boolean check;
    private String value;
    private String valueMeaning;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getValue() {
        return value;
    }

    public String getValueMeaning() {
        return valueMeaning;
    }
}
