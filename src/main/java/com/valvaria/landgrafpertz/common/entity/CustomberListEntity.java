/*
 * Holds one customer list record as seventeen String fields with matching getters and setters,
 * named with underscores and mixed case exactly as the fields are declared. No field is parsed or
 * checked: times, ids and phone numbers are all kept as text, and each starts as null. toString
 * prints sixteen of the fields for logging.
 */
package com.valvaria.landgrafpertz.common.entity;

public class CustomberListEntity {

    /**
     * 会员类型名字
     */
    private String MEMBER_TYPE_NAME;

    public String getMEMBER_TYPE_NAME() {
        return MEMBER_TYPE_NAME;
    }

    public void setMEMBER_TYPE_NAME(String MEMBER_TYPE_NAME) {
        this.MEMBER_TYPE_NAME = MEMBER_TYPE_NAME;
    }

    /**
     * Each id-like field below, including id, platform_id and tms_customer_id, is independent; the
     * class neither links nor derives one from another.
     */
    private String company_id;
    private String area_id;
    private String ware_DM;
    /**
     * insert_time is raw text, so convert it before comparing or sorting by time; string order
     * only matches time order if every value uses one fixed-width format.
     */
    private String insert_time;
    private String customer_title;
    private String relation;
    private String type;
    private String id;
    private String platform_id;
    private String tms_customer_id;
    /**
     * MEMBER_TYPE_ID sits among the lower-case fields, while MEMBER_TYPE_NAME is declared above
     * with its own accessors.
     */
    private String MEMBER_TYPE_ID;
    private String address;
    /**
     * mobile, mobile_1 and mobile_2 are separate values with no fallback among them, so reading
     * one never consults the others.
     */
    private String mobile_2;
    private String mobile_1;
    private String insert_person;
    private String mobile;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getWare_DM() {
        return ware_DM;
    }

    public void setWare_DM(String ware_DM) {
        this.ware_DM = ware_DM;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getCustomer_title() {
        return customer_title;
    }

    public void setCustomer_title(String customer_title) {
        this.customer_title = customer_title;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public String getTms_customer_id() {
        return tms_customer_id;
    }

    public void setTms_customer_id(String tms_customer_id) {
        this.tms_customer_id = tms_customer_id;
    }

    public String getMEMBER_TYPE_ID() {
        return MEMBER_TYPE_ID;
    }

    public void setMEMBER_TYPE_ID(String MEMBER_TYPE_ID) {
        this.MEMBER_TYPE_ID = MEMBER_TYPE_ID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile_2() {
        return mobile_2;
    }

    public void setMobile_2(String mobile_2) {
        this.mobile_2 = mobile_2;
    }

    public String getMobile_1() {
        return mobile_1;
    }

    public void setMobile_1(String mobile_1) {
        this.mobile_1 = mobile_1;
    }

    public String getInsert_person() {
        return insert_person;
    }

    public void setInsert_person(String insert_person) {
        this.insert_person = insert_person;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String toString() {
        // MEMBER_TYPE_NAME is left out of this string, so log lines built from toString never show
        // that field.
        return "CustomberListEntity{" +
                "company_id='" + company_id + '\'' +
                ", area_id='" + area_id + '\'' +
                ", ware_DM='" + ware_DM + '\'' +
                ", insert_time='" + insert_time + '\'' +
                ", customer_title='" + customer_title + '\'' +
                ", relation='" + relation + '\'' +
                ", type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", platform_id='" + platform_id + '\'' +
                ", tms_customer_id='" + tms_customer_id + '\'' +
                ", MEMBER_TYPE_ID='" + MEMBER_TYPE_ID + '\'' +
                ", address='" + address + '\'' +
                ", mobile_2='" + mobile_2 + '\'' +
                ", mobile_1='" + mobile_1 + '\'' +
                ", insert_person='" + insert_person + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
