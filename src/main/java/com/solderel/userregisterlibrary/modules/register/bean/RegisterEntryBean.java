/*
 * Holds the values gathered for one registration (identity type, platform codes, mobile number,
 * verification code, password, area ID and company details) through plain getters and setters. It
 * implements Parcelable so it can be passed between Android components. CREATOR rebuilds an
 * instance through the protected Parcel constructor, which reads the fields back in the exact
 * order writeToParcel wrote them.
 */
package com.solderel.userregisterlibrary.modules.register.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc：所有注册参数汇总实体类
 */

public class RegisterEntryBean implements Parcelable {

    //身份类型
    private int identityType;

    //平台编码，允许多个用半角逗号隔开
    private String platformCode;

    // ================= 基本信息 =======================
    //手机号
    private String mobile;

    //验证码
    private String verifyCode;

    //密码
    private String passWord;

    // ================= 基本信息  ===============

    // ================= 个人信息 =======================
    //区域 ID
    private int areaId;

    // ================= 个人信息  ===============


    // ================= 企业信息 =======================
    //公司地址
    private String companyAddress;

    //注册所需字段，对公司信息进行区分
    private String relation;

    //公司名字
    private String compName;

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    /**
     * Writes the nine fields in a fixed order: identity type, platform code, mobile, verification
     * code, password, area ID, company address, relation and company name. A field added to the
     * class must be written here and read at the same position in the Parcel constructor.
     * Otherwise every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.identityType);
        dest.writeString(this.platformCode);
        dest.writeString(this.mobile);
        dest.writeString(this.verifyCode);
        dest.writeString(this.passWord);
        dest.writeInt(this.areaId);
        dest.writeString(this.companyAddress);
        dest.writeString(this.relation);
        dest.writeString(this.compName);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Intent extras use this to recreate instances. createFromParcel hands the Parcel
     * to the protected constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Creator<RegisterEntryBean> CREATOR = new Creator<RegisterEntryBean>() {
        @Override
        public RegisterEntryBean createFromParcel(Parcel source) {
            return new RegisterEntryBean(source);
        }

        @Override
        public RegisterEntryBean[] newArray(int size) {
            return new RegisterEntryBean[size];
        }
    };

    /**
     * Creates an empty bean: the ints start at 0 and the strings stay null until their setters are
     * called.
     */
    public RegisterEntryBean() {
    }

    /**
     * Reads the values in the order writeToParcel wrote them, with the two ints at the first and
     * sixth positions. A String written as null comes back as null.
     */
    protected RegisterEntryBean(Parcel in) {
        this.identityType = in.readInt();
        this.platformCode = in.readString();
        this.mobile = in.readString();
        this.verifyCode = in.readString();
        this.passWord = in.readString();
        this.areaId = in.readInt();
        this.companyAddress = in.readString();
        this.relation = in.readString();
        this.compName = in.readString();
    }

    /**
     * Lists every field with its current value and quotes the string fields, so an unset one
     * appears as 'null'.
     */
    @Override
    public String toString() {
        return "RegisterEntryBean{" +
                "identityType=" + identityType +
                ", platformCode='" + platformCode + '\'' +
                ", mobile='" + mobile + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", passWord='" + passWord + '\'' +
                ", areaId=" + areaId +
                ", companyAddress='" + companyAddress + '\'' +
                ", relation='" + relation + '\'' +
                ", compName='" + compName + '\'' +
                '}';
    }

}
