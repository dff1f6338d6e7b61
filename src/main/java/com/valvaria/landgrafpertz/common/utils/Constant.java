package com.valvaria.landgrafpertz.common.utils;

/**
 * Keys of the values kept in the "config" preferences (see SpUtil), and the payment state shared
 * between the shop's order steps.
 */
public class Constant {

    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String LOGIN_DATA = "login_data";
    public static final String PHONENUMBER = "phonenumber";
    public static final String CITYID = "cityid";
    public static final String COMPANYID = "companyid";
    public static final String COMPANY_ID = "company_id";
    public static final String COMPANYNAME = "companyname";
    public static final String USERACCOUNT = "useraccount";
    public static final String STOREID = "storeid";
    public static final String RolesCode = "rolescode";
    public static final String IM_USERNAME = "im_username";
    public static final String HXUSERNAME = "hxusername";
    public static final String HXGROUPID = "hxgroupid";
    public static final String ACCESSTOKEN = "accesstoken";
    public static final String APPVERSION = "appversion";
    public static final String CLIENTINFO = "clientinfo";
    public static final String PLATFORMID = "platformid";
    public static final String PLATFORM_DATA = "platform_data";
    // The car-style and EPC libraries read these three keys literally from the same file.
    public static final String datausername = "datausername";
    public static final String datapassword = "datapassword";
    public static final String access_token = "access_token";

    // 默认支付方式：挂账
    public static final String DEFAULTPAYCHANNEL = "blanknote";

    // 当前支付单号与金额（生成支付订单时读取）
    public static String PAY_SN = "";
    public static String TOTAL_FEE = "";
}
