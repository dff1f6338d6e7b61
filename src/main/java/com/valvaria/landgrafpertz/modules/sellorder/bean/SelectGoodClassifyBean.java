package com.valvaria.landgrafpertz.modules.sellorder.bean;

public class SelectGoodClassifyBean {
    private boolean check;
    private String name;
    private String code;

    public SelectGoodClassifyBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
