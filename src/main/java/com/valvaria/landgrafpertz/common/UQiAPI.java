/*
 * Holds the base address of the member and store server and the relative paths of its endpoints as
 * string constants; UQIDatabase joins ROOT_UQI with getIMMember and getIMChatRecords.
 */
package com.valvaria.landgrafpertz.common;

public class UQiAPI {
    public static final String ROOT_UQI = "https://mapi-root.autoparts.example/";
    public static final String getToken = "/member/vistorpattern";//获取token
    public static final String resetToken = "/member/loginresetexpire";//刷新token异常
    public static final String getIMMember = "/member/getimmemberlist";//获取环信用户信息
    /**
     * The trailing "?" means callers append the query parameters directly after this path.
     */
    public static final String getStatisticInfos = "/member/serviceprocessstatistic?";//获取服务处理统计
    public static final String getCategoryGoodsDetails = "/goods/goodsinfo";//获取商品详情
    public static final String getCategoryGoodsLists = "/goods/goodslist?";//获取商品列表
    public static final String getSudaDetails = "/goods/getsudainfo";//获取商品详情

    public static final String getShops = "/newstore/storelist";//获取店铺

    public static final String getShopDetails = "/newstore/storedetail";//获取店铺详情
    public static final String getShopBanner = "/special/storebannerlist";//获取店铺banner
    public static final String payType = "/store/paymentlist";//获取支付方式
    public static final String payTypeNew = "/store/paymentlistv2";//获取支付方式


    public static final String buyStep1 = "/buy/proxystep1";//代购第一步
    public static final String buyStep2 = "/buy/proxystep2";
    public static final String orderModify = "/order/modify";

    public static final String getCarTypeInfos = "/carmodel/getmodellist";//获取车型列表详情
    public static final String getCarTypes = "/carmodel/carlistall";//获取品牌

    /**
     * getCarPartsInfo and getCarDetailParts hold the same path, so either constant reaches the
     * same endpoint.
     */
    public static final String getCarPartsInfo = "/parts/gettree";//获取选配件信息

    public static final String getHandledLists = "/member/imgrouplist";//已处理
    public static final String getIMMembers = "/member/getimmember";//IM用户信息
    /**
     * getIMChatRecords and getChatroomRecord hold the same path string, so they name one endpoint.
     */
    public static final String getIMChatRecords = "/member/chatroomrecord";//IM聊天记录
    public static final String getCarDetailParts = "/parts/gettree";//获取选配件信息
    public static final String getChatroomRecord = "/member/chatroomrecord";//获取聊天记录
    public static final String generateOrder = "/payment/unifiedorder";//生成订单
    public static final String setStatusOK = "/member/finishgroup";//处理完成
}
