package com.valvaria.landgrafpertz.modules.sellorder.bean;

public class SelectGoodClassifyBean {
    private boolean check;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public String getName() {
        return name;
    }
}
