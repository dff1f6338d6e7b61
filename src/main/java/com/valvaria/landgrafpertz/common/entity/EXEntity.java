package com.valvaria.landgrafpertz.common.entity;

public class EXEntity extends UserInfoEntity.MenuListBean {
    private int resId;

    public EXEntity(int resId, String name) {
        this.resId = resId;
        setName(name);
    }

    public int getResId() {
        return resId;
    }
}
