/*
 * Plain holder of six string values for one brand-replacement record, used as the element type of
 * the brand_replace list in EPCPartsInforDetialsBean.ResultBean. Every field starts null and is
 * read and written through its getter and setter.
 */
package com.solderel.epc.bean;

/**
 * Does not implement Serializable, unlike several sibling beans.
 */
public class BrandReplace {

    private String epc_no;
    private String bp_id;
    private String logo_path;
    private String part_brand;
    private String kps_code;
    private String M_REMARK;

    public String getEpc_no() {
        return epc_no;
    }

    public void setEpc_no(String epc_no) {
        this.epc_no = epc_no;
    }

    public String getBp_id() {
        return bp_id;
    }

    public void setBp_id(String bp_id) {
        this.bp_id = bp_id;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public String getPart_brand() {
        return part_brand;
    }

    public void setPart_brand(String part_brand) {
        this.part_brand = part_brand;
    }

    public String getKps_code() {
        return kps_code;
    }

    public void setKps_code(String kps_code) {
        this.kps_code = kps_code;
    }

    public String getM_REMARK() {
        return M_REMARK;
    }

    public void setM_REMARK(String M_REMARK) {
        this.M_REMARK = M_REMARK;
    }

    @Override
    public String toString() {
        // Lists all six fields in declaration order with each value quoted, so a null value prints
        // as 'null' in quotes.
        return "BrandReplace{" +
                "epc_no='" + epc_no + '\'' +
                ", bp_id='" + bp_id + '\'' +
                ", logo_path='" + logo_path + '\'' +
                ", part_brand='" + part_brand + '\'' +
                ", kps_code='" + kps_code + '\'' +
                ", M_REMARK='" + M_REMARK + '\'' +
                '}';
    }
}
