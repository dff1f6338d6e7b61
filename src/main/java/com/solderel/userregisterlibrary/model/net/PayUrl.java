/*
 * Holds relative request paths, as string constants, for the order and checkout steps, order
 * changes, order generation and the list of payment types.
 */
package com.solderel.userregisterlibrary.model.net;

public class PayUrl {
    //订单信息获取
    public static final String buyStep2 = "buy/step2";
    //订单修改
    public static final String orderModify = "order/modify";
    //生成订单
    public static final String generateOrder = "payment/unifiedorder";
    //收银台接口
    public static final String payTypeNew = "store/paymentlistv2";
    public static final String buyStep1 = "buy/step1";

}
