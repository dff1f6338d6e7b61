/*
 * Sends the order and payment requests of a proxy purchase to a shop server over HTTP POST and
 * reports each outcome to the caller's Handler as a Message. Every method adds client_type, the
 * AppInfo version name and the stored client_info to its form body. It then parses the reply as a
 * JSON envelope with code, message and result, where code 1000 means success. buyStep2 and
 * orderModify write the payment serial and total into Constant.PAY_SN and Constant.TOTAL_FEE, and
 * generateOrder sends those two values, so one of them has to succeed before generateOrder is
 * called. Network failures arrive through onFailure and JSON errors through the catch blocks.
 */
package com.valvaria.landgrafpertz.easeui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.valvaria.landgrafpertz.common.entity.BuyStep2Bean;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.easeui.bean.BuyEntity3;
import com.valvaria.landgrafpertz.easeui.bean.PayEntity;
import com.valvaria.landgrafpertz.easeui.bean.PayTypeEntity;
import com.valvaria.landgrafpertz.easeui.bean.ShopCartDetailEntity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state: each call builds its own RequestParams and HttpUtils, so results
 * reach the caller only through the Handler it passes in.
 */
public class UQIOnLineDatabaseB {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static UQIOnLineDatabaseB mUQIOnLineDatabase = null;

    /**
     * Creates the single instance on first use; later calls return the same object.
     */
    public static UQIOnLineDatabaseB getInstance() {
        if (mUQIOnLineDatabase == null) {
            mUQIOnLineDatabase = new UQIOnLineDatabaseB();
        }
        return mUQIOnLineDatabase;
    }

    /**
     * 后台生成支付订单的接口
     */
    public void generateOrder(final Context context, final Handler mHandler) {
        RequestParams params = new RequestParams("UTF-8");
        // fee and paysn come from the shared Constant fields that buyStep2 or orderModify fill on
        // success; calling this first sends whatever those fields held before.
        params.addBodyParameter("fee", Constant.TOTAL_FEE + "");
        params.addBodyParameter("paysn", Constant.PAY_SN);
        params.addBodyParameter("client_type", "android");
        // A missing stored token is sent as an empty string rather than left out.
        params.addBodyParameter("access_token",
                SpUtil.getString(context, Constant.ACCESSTOKEN, ""));
        params.addBodyParameter("v",
                AppInfo.getAppVersionName(context, context.getPackageName()));
        params.addBodyParameter("client_info",
                SpUtil.getString(context, Constant.CLIENTINFO, ""));

        // The request runs asynchronously: this method returns at once, and the callbacks below
        // post the outcome to mHandler later.
        new HttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.shop.example//payment/unifiedorder", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        try {
                            JSONObject json = new JSONObject(result);
                            // getInt and getString throw JSONException when the key is missing,
                            // which sends control to the catch block below.
                            int code = json.getInt("code");
                            String message = json.getString("message");
                            // Any code other than 1000 is reported to the Handler as 1502 with the
                            // server code in arg1.
                            if (code == 1000) {
                                String resultJson = json.getString("result");
                                // A result of two characters or fewer, such as "{}" or "[]", is
                                // treated as empty and reported as 1502.
                                if (resultJson.length() <= 2) {
                                    Message msg = Message.obtain();
                                    msg.what = 1502;
                                    msg.obj = "服务器数据为空";
                                    mHandler.sendMessage(msg);
                                    return;
                                }
                                // getString returned the result object's JSON text, which is
                                // parsed again here into an object.
                                JSONObject mJSONObject = new JSONObject(resultJson);
                                PayEntity mPayEntity = new PayEntity();
                                // Each of the seven keys is read with getString, so a reply
                                // missing any one of them goes to the catch block and no 1014 is
                                // sent. A key that is present but empty just leaves that PayEntity
                                // field unset.
                                String appid = mJSONObject.getString("appid");
                                if (!TextUtils.isEmpty(appid)) {
                                    mPayEntity.setAppid(appid);
                                }
                                String noncestr = mJSONObject
                                        .getString("noncestr");
                                if (!TextUtils.isEmpty(noncestr)) {
                                    mPayEntity.setNoncestr(noncestr);
                                }
                                // The reply's package key is stored through setPack.
                                String pack = mJSONObject.getString("package");
                                if (!TextUtils.isEmpty(pack)) {
                                    mPayEntity.setPack(pack);
                                }
                                String partnerid = mJSONObject
                                        .getString("partnerid");
                                if (!TextUtils.isEmpty(partnerid)) {
                                    mPayEntity.setPartnerid(partnerid);
                                }
                                String prepayid = mJSONObject
                                        .getString("prepayid");
                                if (!TextUtils.isEmpty(prepayid)) {
                                    mPayEntity.setPrepayid(prepayid);
                                }
                                String timestamp = mJSONObject
                                        .getString("timestamp");
                                if (!TextUtils.isEmpty(timestamp)) {
                                    mPayEntity.setTimestamp(timestamp);
                                }
                                String sign = mJSONObject.getString("sign");
                                if (!TextUtils.isEmpty(sign)) {
                                    mPayEntity.setSign(sign);
                                }
                                // Success is reported as what 1014 with the filled PayEntity in
                                // obj.
                                Message msg = Message.obtain();
                                msg.what = 1014;
                                msg.obj = mPayEntity;
                                mHandler.sendMessage(msg);
                            } else {
                                // Here arg1 carries the server code and obj the server's message
                                // text.
                                Message msg = Message.obtain();
                                msg.what = 1502;
                                msg.arg1 = code;
                                msg.obj = message;
                                mHandler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Message.obtain leaves what at 0, so a parse failure reaches the
                            // Handler as what 0 with an empty string, not as 1502.
                            Message msg = Message.obtain();
                            msg.obj = "";
                            mHandler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String errorMsg) {
                        // Transport failures have no server code, so arg1 stays 0 and obj holds a
                        // fixed network-error text.
                        Message msg = Message.obtain();
                        msg.what = 1502;
                        msg.obj = "网络异常，请检查您的网络哦";
                        mHandler.sendMessage(msg);
                    }
                });
    }

    /**
     * 代购下单第一步：根据商品信息获取购物车详情
     */
    public void buyStep1(final Context context, final Handler mHandler,
                         String goodsInfo

    ) {
        // No access_token is sent here; instead the caller is described by im_type 1 and the two
        // IM names read from SpUtil.
        RequestParams params = new RequestParams("UTF-8");
        params.addBodyParameter("client_type", "android");
        params.addBodyParameter("v",
                AppInfo.getAppVersionName(context, context.getPackageName()));
        params.addBodyParameter("client_info",
                SpUtil.getString(context, Constant.CLIENTINFO, ""));
        params.addBodyParameter("im_type", "1");
        params.addBodyParameter("im_username", SpUtil.getString(
                context, Constant.HXUSERNAME, ""));
        params.addBodyParameter("member_im_username", SpUtil.getString(
                context, Constant.HXGROUPID, ""));
        params.addBodyParameter("goods_info", goodsInfo);
        new HttpUtils().send(
                HttpRequest.HttpMethod.POST,
                "https://api.shop.example//buy/proxystep1",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> res) {
                        String result = res.result;
                        // The raw reply is logged under the tag afa before parsing.
                        Log.i("afa", "strResult:" + result);
                        try {
                            JSONObject jsonObject = null;

                            jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (code == 1000) {
                                String resultJson = jsonObject
                                        .getString("result");
                                // This empty case sets no what, so the Handler gets what 0 with
                                // the empty-data text rather than 1502.
                                if (resultJson.length() <= 2) {
                                    Message msg = Message.obtain();
                                    msg.obj = "服务器数据为空";
                                    mHandler.sendMessage(msg);
                                    return;
                                }
                                // Gson maps the result object onto ShopCartDetailEntity by field
                                // name; success is reported as what 1500.
                                ShopCartDetailEntity entity = new Gson().fromJson(
                                        resultJson, ShopCartDetailEntity.class);
                                Message msg = Message.obtain();
                                msg.what = 1500;
                                msg.obj = entity;
                                mHandler.sendMessage(msg);
                            } else if (code == 1401 || code == 1402
                                    || code == 1403 || code == 1404
                                    || code == 1407 || code == 1408
                                    || code == 1600 || code == 1601
                                    || code == 1602 || code == 1603
                                    || code == 1604 || code == 1605 ||
                                    code == 1637) {
                                // Only the thirteen listed codes forward the server code in arg1
                                // and the message in obj. For example, code 1403 gives what 1502,
                                // arg1 1403 and obj set to the server message.
                                Message mSendBack = Message.obtain();
                                mSendBack.what = 1502;
                                mSendBack.arg1 = code;
                                mSendBack.obj = message;
                                mHandler.sendMessage(mSendBack);
                            } else {
                                // Any other non-1000 code, such as 1405, sends 1502 with arg1 0
                                // and obj null, so the server message is dropped.
                                mHandler.sendEmptyMessage(1502);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // As in the empty case, what stays 0 and obj holds the request-failed
                            // text.
                            Message msg = Message.obtain();
                            msg.obj = "请求数据失败";
                            mHandler.sendMessage(msg);
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String errorMsg) {
                        Message msg = Message.obtain();
                        msg.what = 1502;
                        msg.obj = "网络异常，请检查您的网络哦";
                        mHandler.sendMessage(msg);
                    }
                });
    }

    /**
     * 代购下单第二步：提交订单
     */
    public void buyStep2(final Context context, final Handler mHandler,
                         Map<String, String> map

    ) {
        // Like buyStep1, this sends no access_token; the caller is described by im_type 1 and the
        // stored IM names.
        RequestParams params = new RequestParams("UTF-8");
        params.addBodyParameter("im_type", "1");
        params.addBodyParameter("im_username", SpUtil.getString(
                context, Constant.HXUSERNAME, ""));
        params.addBodyParameter("member_im_username", SpUtil.getString(
                context, Constant.HXGROUPID, ""));
        // Each order field is copied from map under its own key, so the caller has to supply every
        // key the server needs; map.get yields null for absent ones.
        params.addBodyParameter("goods_info", map.get("goods_info"));
        params.addBodyParameter("city_id", map.get("city_id"));
        params.addBodyParameter("address_id", map.get("address_id"));
        params.addBodyParameter("vat_hash", map.get("vat_hash"));
        params.addBodyParameter("freight_hash", map.get("freight_hash"));
        params.addBodyParameter("pay_name", map.get("pay_name"));
        params.addBodyParameter("payment_type", map.get("payment_type"));
        params.addBodyParameter("pay_message", map.get("pay_message"));

        params.addBodyParameter("order_mark", map.get("order_mark"));
        params.addBodyParameter("order_from", map.get("order_from"));
        params.addBodyParameter("fcode", map.get("fcode"));
        params.addBodyParameter("shipping_type", map.get("shipping_type"));
        params.addBodyParameter("password", map.get("password"));
        params.addBodyParameter("rcb_pay", map.get("rcb_pay"));
        params.addBodyParameter("pd_pay", map.get("pd_pay"));
        params.addBodyParameter("coupon_list", map.get("coupon_list"));
        params.addBodyParameter("v",
                AppInfo.getAppVersionName(context, context.getPackageName()));
        params.addBodyParameter("client_type", "android");
        params.addBodyParameter("client_info",
                SpUtil.getString(context, Constant.CLIENTINFO, ""));
        new HttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.shop.example//buy/proxystep2", params, new
                RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String str = responseInfo.result;
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (code == 1000) {
                                String result = jsonObject.getString("result");
                                // Only an empty result string is rejected here. Unlike
                                // generateOrder, buyStep1 and payType, a two-character result such
                                // as {} passes on to Gson.
                                if (TextUtils.isEmpty(result)) {
                                    Message msg = Message.obtain();
                                    msg.what = 1502;
                                    msg.obj = "购买失败了，亲";
                                    mHandler.sendMessage(msg);
                                    return;
                                }
                                BuyStep2Bean entity = new Gson().fromJson(result,
                                        BuyStep2Bean.class);
                                // These two writes are what generateOrder later sends as paysn and
                                // fee, so a successful step 2 has to come before the payment order
                                // is generated.
                                Constant.PAY_SN = entity.getPay_sn();
                                Constant.TOTAL_FEE = entity
                                        .getTotal_order_pay_amount();
                                Message msg = Message.obtain();
                                // Success is reported as what 1501 with the BuyStep2Bean in obj.
                                msg.what = 1501;
                                msg.obj = entity;
                                mHandler.sendMessage(msg);
                            } else if (code == 1636 || code == 1619 || code ==
                                    1404) {
                                // Codes 1636, 1619 and 1404 build the same message as the else
                                // branch below: what 1502, arg1 the code, and obj the server
                                // message.
                                Message msg = Message.obtain();
                                msg.what = 1502;
                                msg.arg1 = code;
                                msg.obj = message;
                                mHandler.sendMessage(msg);
                            } else {
                                Message msg = Message.obtain();
                                msg.what = 1502;
                                msg.arg1 = code;
                                msg.obj = message;
                                mHandler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure here is reported as what 1502 with arg1 0 and obj
                            // null.
                            mHandler.sendEmptyMessage(1502);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String errorMsg) {
                        Message msg = Message.obtain();
                        msg.what = 1502;
                        msg.obj = "网络异常，请检查您的网络哦";
                        mHandler.sendMessage(msg);
                    }
                });
    }

    /**
     * 查询商家支持的支付方式列表
     */
    public void payType(final Context context, final Handler mHandler,
                        Map<String, String> map) {
        RequestParams params = new RequestParams("UTF-8");
        params.addBodyParameter("storeids",
                map.get("storeids"));// 商家id
        params.addBodyParameter("ispay",
                map.get("ispay"));
        params.addBodyParameter("client_type", "android");
        params.addBodyParameter("access_token",
                SpUtil.getString(context, Constant.ACCESSTOKEN, ""));
        params.addBodyParameter("v",
                AppInfo.getAppVersionName(context, context.getPackageName()));
        params.addBodyParameter("client_info",
                SpUtil.getString(context, Constant.CLIENTINFO, ""));
        new HttpUtils()
                .send(HttpRequest.HttpMethod.POST, "https://api.shop.example//"
                        + "store/paymentlistv2", params,
                        new RequestCallBack<String>() {

                            // This method reports failures as 1334, not 1502, and success as 1333,
                            // so its Handler checks those values.
                            @Override
                            public void onFailure(HttpException error,
                                                  String errorMsg) {
                                Message msg = Message.obtain();
                                msg.what = 1334;
                                msg.obj = "网络异常，请检查您的网络哦";
                                mHandler.sendMessage(msg);
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                String result = responseInfo.result;
                                try {
                                    JSONObject jsonObject = new JSONObject(
                                            result);
                                    // No message is read, so server text never reaches the Handler
                                    // from this method.
                                    int code = jsonObject.getInt("code");
                                    // A non-1000 code and a JSON error are both reported to the
                                    // Handler as 1334.
                                    if (code == 1000) {
                                        String resultJson = jsonObject
                                                .getString("result");
                                        // An empty list [] has length 2 and is reported as 1334
                                        // with the no-data text, so the Handler never receives an
                                        // empty list.
                                        if (resultJson.length() <= 2) {
                                            Message msg = Message.obtain();
                                            msg.what = 1334;
                                            msg.obj = "没查到数据哦，亲";
                                            mHandler.sendMessage(msg);
                                            return;
                                        }
                                        // The anonymous TypeToken subclass keeps the generic type
                                        // List<PayTypeEntity> at runtime, so Gson builds
                                        // PayTypeEntity elements instead of generic maps.
                                        Type type = new TypeToken<List<PayTypeEntity>>() {
                                        }.getType();
                                        List<PayTypeEntity> list = new Gson()
                                                .fromJson(resultJson, type);
                                        Message msg = Message.obtain();
                                        msg.what = 1333;
                                        msg.obj = list;
                                        mHandler.sendMessage(msg);
                                    } else {
                                        // arg1 holds the server code; obj stays null.
                                        Message msg = Message.obtain();
                                        msg.what = 1334;
                                        msg.arg1 = code;
                                        mHandler.sendMessage(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mHandler.sendEmptyMessage(1334);
                                }

                            }
                        });
    }

    /**
     * 修改订单的支付方式和优惠券
     */
    public void orderModify(final Context context, final Handler mHandler,
                            Map<String, String> map) {
        // order_id, payment_code and coupon_code are taken from map by those keys, together with
        // the stored access_token.
        RequestParams params = new RequestParams("UTF-8");
        params.addBodyParameter("client_type", "android");
        params.addBodyParameter("access_token",
                SpUtil.getString(context, Constant.ACCESSTOKEN, ""));
        params.addBodyParameter("order_id",
                map.get("order_id"));
        params.addBodyParameter("payment_code", map.get("payment_code"));
        params.addBodyParameter("coupon_code", map.get("coupon_code"));
        params.addBodyParameter("v",
                AppInfo.getAppVersionName(context, context.getPackageName()));
        params.addBodyParameter("client_info",
                SpUtil.getString(context, Constant.CLIENTINFO, ""));
        new HttpUtils()
                .send(HttpRequest.HttpMethod.POST, "https://api.shop.example//"
                        + "order/modify", params,
                        new RequestCallBack<String>() {

                            @Override
                            public void onFailure(HttpException error,
                                                  String errorMsg) {
                                // A network failure is reported as 1502 with the same text that
                                // buyStep1 and buyStep2 use.
                                Message msg = Message.obtain();
                                msg.what = 1502;
                                msg.obj = "网络异常，请检查您的网络哦";
                                mHandler.sendMessage(msg);
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                String result = responseInfo.result;
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int code = jsonObject.getInt("code");
                                    String message = jsonObject
                                            .getString("message");
                                    if (code == 1000) {
                                        String strResult = jsonObject
                                                .getString("result");
                                        // As in buyStep2, only an empty result is rejected; {}
                                        // passes on to Gson.
                                        if (TextUtils.isEmpty(strResult)) {
                                            Message msg = Message.obtain();
                                            msg.what = 1502;
                                            msg.obj = "购买失败了，亲";
                                            mHandler.sendMessage(msg);
                                            return;
                                        }
                                        // BuyEntity3 supplies the serial through its pay_sn field
                                        // and the total through getOrder_amount. These replace the
                                        // values buyStep2 stored, so the next generateOrder uses
                                        // the modified order's amount.
                                        BuyEntity3 entity = new Gson().fromJson(
                                                strResult, BuyEntity3.class);
                                        Constant.PAY_SN = entity.pay_sn;
                                        Constant.TOTAL_FEE = entity
                                                .getOrder_amount();
                                        // Success carries no entity: what 1501 with obj null.
                                        // buyStep2 uses the same what value with a bean in obj, so
                                        // a Handler shared by both cannot assume obj is set.
                                        mHandler.sendEmptyMessage(1501);
                                    } else {
                                        // Every non-1000 code is forwarded with arg1 set to the
                                        // code and obj set to the server message.
                                        Message msg = Message.obtain();
                                        msg.what = 1502;
                                        msg.arg1 = code;
                                        msg.obj = message;
                                        mHandler.sendMessage(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A parse failure is reported as 1502 with arg1 0 and obj
                                    // null.
                                    mHandler.sendEmptyMessage(1502);
                                }

                            }
                        });
    }


}
