package com.valvaria.landgrafpertz.modules.client.bean;

public class CustomerRequestBean {
    private int adCode;
    private String address;
    private int company_line_id;
    private String customerTitle;
    private String duty;
    private String email;
    private String if_taxes;
    private int levelId;
    private String levelName;
    private String mobile;
    private String mobile1;
    private String pictureId;
    private String platform_id;
    private String positon;
    private String pwd;
    private String relation;
    private String remark;
    private int sex;
    private String source;

    public void setAdCode(int adCode) {
        this.adCode = adCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany_line_id(int company_line_id) {
        this.company_line_id = company_line_id;
    }

    public void setCustomerTitle(String customerTitle) {
        this.customerTitle = customerTitle;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIf_taxes(String if_taxes) {
        this.if_taxes = if_taxes;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public void setPositon(String positon) {
        this.positon = positon;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
