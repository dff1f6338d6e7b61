package com.valvaria.landgrafpertz.common.entity;

public class EXEntity extends UserInfoEntity.MenuListBean {
    private int resId;

    /** A local menu cell; id and image stay "" (MyGridAdapter treats all-"" cells as blank). */
    public EXEntity(int resId, String name) {
        this.resId = resId;
        setId("");
        setImage("");
        setName(name);
    }

    public int getResId() {
        return resId;
    }
}
