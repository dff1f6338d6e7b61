/*
 * Payment parameters, set one by one through seven setters. With no getters, the values leave the
 * object only by reflection, for example when it is serialized.
 */
package com.valvaria.landgrafpertz.easeui.bean;

public class PayEntity {
    private String appid;
    private String noncestr;
    private String pack;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Kept as a String, so nothing checks or converts it on set.
     */
    private String timestamp;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
