/*
 * Pairs a source name and key with a checked flag, all three supplied together through the only
 * constructor.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

public class QualityBean {

    private String source_name;
    private String source_key;
    /**
     * The false initializer is always overwritten by the constructor. isCheck and setCheck expose
     * the flag under the bean property name check.
     */
    private boolean isCheck=false;
    public QualityBean( String source_name, String source_key, boolean isCheck) {
        this.source_name = source_name;
        this.source_key = source_key;
        this.isCheck = isCheck;
    }
    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getSource_key() {
        return source_key;
    }

    public void setSource_key(String source_key) {
        this.source_key = source_key;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
