/*
 * Holds one factory-replacement record with string epc_no, kps_code, c_oem_brand,
 * c_oem_abbrebiation and price_4s values. It is the element type of factory_replace in
 * EPCPartsInforDetialsBean.ResultBean.
 */
package com.solderel.epc.bean;

import java.io.Serializable;

public class FactoryReplaceBean implements Serializable {

    private String epc_no;
    /**
     * Typed Object, so it keeps whatever value is assigned and callers must check and cast it.
     * Java serialization of this bean throws NotSerializableException if that value is not
     * serializable.
     */
    private Object gp_id;
    private String c_oem_abbrebiation;
    private String kps_code;
    private String c_oem_brand;
    private String price_4s;

    public String getEpc_no() {
        return epc_no;
    }

    public void setEpc_no(String epc_no) {
        this.epc_no = epc_no;
    }

    public Object getGp_id() {
        return gp_id;
    }

    public void setGp_id(Object gp_id) {
        this.gp_id = gp_id;
    }

    public String getC_oem_abbrebiation() {
        return c_oem_abbrebiation;
    }

    public void setC_oem_abbrebiation(String c_oem_abbrebiation) {
        this.c_oem_abbrebiation = c_oem_abbrebiation;
    }

    public String getKps_code() {
        return kps_code;
    }

    public void setKps_code(String kps_code) {
        this.kps_code = kps_code;
    }

    public String getC_oem_brand() {
        return c_oem_brand;
    }

    public void setC_oem_brand(String c_oem_brand) {
        this.c_oem_brand = c_oem_brand;
    }

    public String getPrice_4s() {
        return price_4s;
    }

    public void setPrice_4s(String price_4s) {
        this.price_4s = price_4s;
    }

    @Override
    public String toString() {
        // gp_id is printed without quotes through string conversion, so a null prints as null and
        // a number prints as its digits.
        return "FactoryReplaceBean{" +
                "epc_no='" + epc_no + '\'' +
                ", gp_id=" + gp_id +
                ", c_oem_abbrebiation='" + c_oem_abbrebiation + '\'' +
                ", kps_code='" + kps_code + '\'' +
                ", c_oem_brand='" + c_oem_brand + '\'' +
                ", price_4s='" + price_4s + '\'' +
                '}';
    }
}
