package com.valvaria.landgrafpertz.modules.bean;

/** Posted on EventBus when a sales order was created (type 1) or changed (type 2). */
public class CreatOrderEvent {
    private String msg;
    private int type;

    public CreatOrderEvent(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}
