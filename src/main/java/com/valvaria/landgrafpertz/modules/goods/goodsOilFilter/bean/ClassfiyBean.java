/*
 * One classification entry with a numeric code, an image URL, a name and a check flag.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

public class ClassfiyBean {
    /**
     * This is the only writable field. Callers can toggle it while code, imgUrl and name keep
     * their received values.
     */
    private boolean check;
    private int code;
    private String imgUrl;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getCode() {
        return code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}
