package com.valvaria.landgrafpertz.common.Bean;

import java.io.Serializable;

/**
 * A platform entry. It is Serializable, so it can be written into a Bundle or an Intent extra.
 */
public class PlatfomListBean implements Serializable {
    /**
     * check is the only field that can change after creation, through setCheck; it starts as
     * false.
     */
    private boolean check;
    private String data2_password;
    private String data2_username;
    private String id;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getData2_password() {
        return data2_password;
    }

    public String getData2_username() {
        return data2_username;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
