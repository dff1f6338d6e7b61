/*
 * Wraps the app's HTTP calls to one backend as form-encoded requests made with xUtils HttpUtils,
 * then reports each outcome to the caller. Most methods parse the JSON reply with org.json, turn
 * the result payload into entity objects with Gson, and post a Message to the caller's Handler:
 * one what code for success and a paired code for failure. The other methods hand a
 * RequestCallBack straight to HttpUtils, so the caller does its own parsing. Login also writes
 * account fields into SpUtil preferences, and one IM lookup saves contacts through HXHelper
 * instead of replying. Calls are independent, and the class holds no shared state except its
 * single instance.
 */
package com.valvaria.landgrafpertz.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.domain.EaseUser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.common.entity.CheckUpdateEntity;
import com.valvaria.landgrafpertz.common.entity.CumDressEntity;
import com.valvaria.landgrafpertz.common.entity.CustomberGradleEntity;
import com.valvaria.landgrafpertz.common.entity.CustomberListEntity;
import com.valvaria.landgrafpertz.common.entity.GoodsDetialEntity;
import com.valvaria.landgrafpertz.common.entity.IMInfosBean;
import com.valvaria.landgrafpertz.common.entity.OrderDetialsEntity;
import com.valvaria.landgrafpertz.common.entity.TransitionDetialsEntity;
import com.valvaria.landgrafpertz.common.entity.TransitionorderEntity;
import com.valvaria.landgrafpertz.common.entity.UserInfoEntity;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.CommDatas;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodsEntity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from the cached instance: every method creates its own HttpUtils and
 * RequestParams, so concurrent requests do not share configuration such as the upload timeouts.
 */
public class TZDataBase {


    /**
     * The lazily created shared instance that getInstance returns; nothing else is stored on it.
     */
    private static TZDataBase mUQIOnLineDatabase;



    /**
     * 获取单例
     */
    public static TZDataBase getInstance(){
        // Created on first use; later calls return the same object.
        if (mUQIOnLineDatabase == null)
            mUQIOnLineDatabase = new TZDataBase();


        return mUQIOnLineDatabase;
    }


    /**
     *获取客户等级列表
     * @param context
     * @param mHandler
     * */
    public void getWmsGoodsById(final Context context, final Handler mHandler){
        // Despite its name, this two-argument overload asks the customer controller for the
        // member-type list; the goods lookup is the overload that takes a String id.
        RequestParams params = new RequestParams("UTF-8");

        // The company id comes from SpUtil preferences under Constant.COMPANYID and falls back to
        // an empty string when nothing is stored, so the request is still sent.
        params.addBodyParameter("companyId",SpUtil.getString(context,Constant.COMPANYID,""));
        // The controller endpoint serves several operations, and the method parameter picks one;
        // the customer-list, add-customer and address calls below post to the same URL with other
        // values.
        params.addBodyParameter("method","getMemberTypeList");


        HttpUtils httpUtils = new HttpUtils();
        // The reply is handled asynchronously in the callback below; this method returns at once
        // and the caller learns the outcome only through mHandler.
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/WmsCustomerAppController.do"
                ,params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // Failure code 1030 is shared by the network error, the empty result, a non-zero
                // code and a JSON parse error; only the text in obj tells them apart.
                Message message = Message.obtain();
                message.what = 1030;
                message.obj = "网络异常，请检查您的网络哦";
                mHandler.sendMessage(message);
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // This endpoint signals success with a code read as the integer 0, unlike the
                    // endpoints that compare against the string "000000"; a missing code throws
                    // JSONException and ends in the catch block.
                    if (jsonObject.getInt("code") == 0) {
                        String res = jsonObject.getString("result");
                        // The result text is checked by length only: an empty array "[]" or object
                        // "{}" has 2 characters, so it is reported as no data rather than passed
                        // to Gson.
                        if (res.length() <= 2) {
                            Message message = Message.obtain();
                            message.what = 1030;
                            message.obj = "没查到数据哦，亲";
                            mHandler.sendMessage(message);
                            return;
                        }
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime, so Gson builds CustomberGradleEntity objects instead of untyped
                        // maps.
                        Type listType = new TypeToken<List<CustomberGradleEntity>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<CustomberGradleEntity> resultList = gson.fromJson(res, listType);
                        Message message = Message.obtain();
                        // On success the handler receives code 1031 with the parsed List as obj,
                        // and must cast it back.
                        message.what = 1031;
                        message.obj = resultList;
                        mHandler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        message.what = 1030;
                        message.obj = "没查到数据哦，亲";
                        mHandler.sendMessage(message);
                    }


                } catch (JSONException e) {
                    // A malformed body, or a missing code or result key, falls through to the same
                    // 1030 message as an empty result.
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 1030;
                    message.obj = "没查到数据哦，亲";
                    mHandler.sendMessage(message);
                }

            }


        });
    }


    /**
     *获取城市列表
     * @param context
     * @param mHandler
     * */
    public void getCitys(final Context context, final Handler mHandler){
        // These params are never passed to send, because the overload below takes no params, so
        // the city request goes out without a body.
        RequestParams params = new RequestParams("UTF-8");

        HttpUtils httpUtils = new HttpUtils();
        // Uses the send overload without RequestParams; failures report 1020 and success reports
        // 1021.
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/basicData/allAreas.do"
                ,new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        Message message = Message.obtain();
                        message.what = 1020;
                        message.obj = "网络异常，请检查您的网络哦";
                        mHandler.sendMessage(message);
                    }
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("code") == 0) {
                                // resultList is read only to check that it is not empty; its
                                // length rule is the same as elsewhere, so "[]" counts as no data.
                                String res = jsonObject.getString("resultList");
                                if (res.length() <= 2) {
                                    Message message = Message.obtain();
                                    message.what = 1020;
                                    message.obj = "没查到数据哦，亲";
                                    mHandler.sendMessage(message);
                                    return;
                                }

                                Message message = Message.obtain();
                                message.what = 1021;
                                // The success message carries the whole raw response string rather
                                // than the extracted list, so the handler must parse the JSON
                                // itself.
                                message.obj = result;
                                mHandler.sendMessage(message);
                            } else {
                                Message message = Message.obtain();
                                message.what = 1020;
                                message.obj = "没查到数据哦，亲";
                                mHandler.sendMessage(message);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = 1020;
                            message.obj = "没查到数据哦，亲";
                            mHandler.sendMessage(message);
                        }

                    }


                });
    }


    /**
     *登录
     * @param context
     * @param mHandler
     * */
    public void login(final Context context, final Handler mHandler, Map<String,String> info){
        // Sends the login form and, on success, stores account fields in SpUtil before notifying
        // the handler with 1000, or with 1001 on any failure.
        RequestParams params = new RequestParams("UTF-8");
        // Sets form encoding explicitly; the body fields below are sent as name=value pairs.
        params.setContentType("application/x-www-form-urlencoded");

        // The map keys differ from the form field names (user_name becomes userName, pwd becomes
        // password); a missing key sends a null value for that field.
        params.addBodyParameter("userName",info.get("user_name"));
        params.addBodyParameter("password",info.get("pwd"));

        params.addBodyParameter("uuId",info.get("uuId"));
        params.addBodyParameter("clientType",info.get("clientType"));
        params.addBodyParameter("driverId",info.get("driverId"));
        params.addBodyParameter("releaseChannel",info.get("releaseChannel"));
        params.addBodyParameter("version",info.get("version"));



        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/user/login.do"
                ,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("TAG","login——result=="+result);
                try {
                    //得到JSON格式数据
                    CommDatas.isLogining = false;
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    String msg = json.getString("message");
                    // Login success is the exact string "000000"; any other code sends the
                    // server's own message text with 1001.
                    if (TextUtils.equals(code, "000000")) {
                        String s = json.getString("result");
                        // A result of 2 characters or fewer, such as "{}", is treated as a failed
                        // login, even though the code said success.
                        if (s.length() <= 2) {
                            Message message = Message.obtain();
                            message.what = 1001;
                            message.obj = "登录失败，请稍后重试！";
                            mHandler.sendMessage(message);
                            return;
                        }
                        // The same result text is parsed twice: once by Gson into UserInfoEntity
                        // for the handler, and once as a JSONObject to read individual fields for
                        // storage.
                        UserInfoEntity userInfoEntity = new Gson().fromJson(s,UserInfoEntity.class);
                        JSONObject jsonobject=new JSONObject(json.getString("result"));
                        // These five values are saved before the success message is sent, so a
                        // handler reading SpUtil on 1000 sees them. getString throws on a missing
                        // key, which leaves any earlier keys already saved and then reports 1001.
                        SpUtil.putString(context, Constant.COMPANYNAME, jsonobject.getString("companyName") );
                        SpUtil.putString(context, Constant.USERACCOUNT, jsonobject.getString("userAccount") );
                        SpUtil.putString(context, Constant.STOREID, jsonobject.getString("storeId") );
                        SpUtil.putString(context, Constant.RolesCode, jsonobject.getString("rolesCode") );
                        SpUtil.putString(context, Constant.COMPANY_ID, jsonobject.getString("companyId") );

                        Message message = Message.obtain();
                        // Code 1000 carries the UserInfoEntity parsed above as obj.
                        message.what = 1000;
                        message.obj = userInfoEntity;
                        mHandler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        // On a non-success code, the server's message field is passed through to
                        // the user unchanged.
                        message.obj = msg;
                        message.what = 1001;
                        mHandler.sendMessage(message);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.obj = "登录失败，请稍后重试";
                    message.what = 1001;
                    mHandler.sendMessage(message);

                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The flag is reset here too, so a network failure does not leave the login marked
                // as in progress.
                CommDatas.isLogining = false;
                Message message = Message.obtain();
                message.obj = "网络异常，请稍后重试！";
                message.what = 1001;
                mHandler.sendMessage(message);
            }
        });

    }





    /**
     *修改密码
     * @param context
     * @param mHandler
     * */
    public void changepwd(final Context context, final Handler mHandler, Map<String,String> info){
        // Posts the old and new password; the handler gets 3000 on success, and 3001 with a
        // message text otherwise.
        RequestParams params = new RequestParams("UTF-8");
        params.setContentType("application/x-www-form-urlencoded");

        // The map keys oldpasswd and newpasswd are mapped to the form fields oldPassword and
        // newPassword.
        params.addBodyParameter("userName",info.get("userName"));
        params.addBodyParameter("oldPassword",info.get("oldpasswd"));
        params.addBodyParameter("newPassword",info.get("newpasswd"));



        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/user/updatePassword.do"
                ,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;
                try {
                    //得到JSON格式数据
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    String msg = json.getString("message");
                    if (TextUtils.equals(code, "000000")) {
                        // The value is discarded, but getString throws when result is absent, so a
                        // success code without a result key is reported as the 3001 failure.
                        json.getString("result");
                        // Success is sent as an empty message, so obj is null and the handler
                        // should not read it.
                        mHandler.sendEmptyMessage(3000);
                    } else {
                        Message message = Message.obtain();
                        message.obj = msg;
                        message.what = 3001;
                        mHandler.sendMessage(message);

                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.obj = "修改密码失败！";
                    message.what = 3001;
                    mHandler.sendMessage(message);

                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                Message message = Message.obtain();
                // arg1 = 1 marks a network failure; server and parse failures leave arg1 at 0
                // while sharing what code 3001.
                message.arg1 = 1;
                message.obj = "网络异常，请检查您的网络哦";
                message.what = 3001;
                mHandler.sendMessage(message);

            }
        });

    }


    /**
     *获取出库单
     * @param context
     * @param mHandler
     * */
    public void getDispatchList(final Context context, final Handler mHandler, Map<String,String> info){
        // Fetches a page of dispatch orders; the handler gets 1002 with a list of
        // TransitionorderEntity, or 1003 on any failure.
        RequestParams params = new RequestParams("UTF-8");
        params.setContentType("application/x-www-form-urlencoded");

        // Concatenating with "" turns a missing map entry into the text "null"; for example, an
        // absent searchValue is sent as searchValue=null rather than being omitted.
        params.addBodyParameter("userName", ""+ info.get("userName"));
        params.addBodyParameter("pageNo", ""+info.get("pageNo"));
        params.addBodyParameter("pageSize", ""+info.get("pageSize"));
        params.addBodyParameter("orderSource",""+ info.get("orderSource"));
        params.addBodyParameter("begin", ""+info.get("begin"));
        params.addBodyParameter("end", ""+info.get("end"));
        params.addBodyParameter("searchValue", ""+info.get("searchValue"));

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/sudaOrder/getDispatchList.do"
                ,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = null;
                try {
                    result = responseInfo.result;
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string when code is missing, so such a reply
                    // falls to the else branch instead of throwing.
                    if(TextUtils.equals( jsonObject.optString("code"),"000000")){

                        String res = jsonObject.optString("result");
                        // Here only an empty or "null" result is rejected, and a JSON null result
                        // reads as "null". An empty array "[]" passes and reaches the handler as
                        // an empty list with 1002.
                        if (TextUtils.isEmpty(res) || "null".equals(res)) {
                            Message message = Message.obtain();
                            message.what = 1003;
                            // Server-side failures send an empty obj, while network failure sends
                            // an error text, so the handler can tell the two apart by obj.
                            message.obj = "";
                            mHandler.sendMessage(message);
                            return;
                        }
                        Type listType = new TypeToken<List<TransitionorderEntity>>(){}.getType();
                        Gson gson=new Gson();
                        List<TransitionorderEntity> resultList  =  gson.fromJson(res, listType);
                        Message message = Message.obtain();
                        message.what = 1002;
                        message.obj = resultList;
                        mHandler.sendMessage(message);
                    }else {
                        Message message = Message.obtain();
                        message.what = 1003;
                        message.obj = "";
                        mHandler.sendMessage(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 1003;
                    message.obj = "";
                    mHandler.sendMessage(message);
                }


            }



            @Override
            public void onFailure(HttpException e, String s) {
                Message message = Message.obtain();
                message.what = 1003;
                message.obj = "网络异常，请检查您的网络哦";
                mHandler.sendMessage(message);
            }
        });

    }



    /**
     *订单列表
     * @param context
     * */
    public void getOrderList(final Context context,final RequestCallBack back, Map<String,String> info){
        // No handler is involved: the caller's RequestCallBack receives the raw response and must
        // check the code and parse the result itself.
        RequestParams params = new RequestParams("UTF-8");
        params.setContentType("application/x-www-form-urlencoded");

        params.addBodyParameter("userName", ""+ info.get("userName"));
        params.addBodyParameter("pageNo", ""+info.get("pageNo"));
        params.addBodyParameter("pageSize", ""+info.get("pageSize"));
        params.addBodyParameter("begin", ""+info.get("begin"));
        params.addBodyParameter("end", ""+info.get("end"));

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/shopOrderInfo/orderList.do"
                ,params, back);

    }

    /**
     *订单详情
     * @param context
     * */
    public void getOrderInfo(final Context context, final Handler mHandler, final String orderId){
        // Looks up one order by id and reports 1006 with an OrderDetialsEntity, or 1007 otherwise.
        RequestParams params = new RequestParams("UTF-8");
        params.setContentType("application/x-www-form-urlencoded");

        params.addBodyParameter("orderId",orderId);


        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/shopOrderInfo/orderInfo.do"
                ,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = null;
                try {
                    result = responseInfo.result;
                    JSONObject jsonObject = new JSONObject(result);
                    if(TextUtils.equals( jsonObject.optString("code"),"000000")){
                        String res = jsonObject.optString("result");
                        // Both the length rule and the "null" text are checked: "{}" (2
                        // characters) and a JSON null result are both reported as no data.
                        if (res.length() <= 2 || "null".equals(res)) {
                            Message message = Message.obtain();
                            message.what = 1007;
                            message.obj = "";
                            mHandler.sendMessage(message);
                            return;
                        }
                        // The target is not generic, so this TypeToken yields the plain class type
                        // and behaves like passing OrderDetialsEntity.class.
                        Type listType = new TypeToken<OrderDetialsEntity>(){}.getType();
                        Gson gson=new Gson();
                        OrderDetialsEntity resultList  =  gson.fromJson(res, listType);
                        Message message = Message.obtain();
                        message.what = 1006;
                        message.obj = resultList;
                        mHandler.sendMessage(message);
                    }else {
                        Message message = Message.obtain();
                        message.what = 1007;
                        message.obj = "";
                        mHandler.sendMessage(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 1007;
                    message.obj = "";
                    mHandler.sendMessage(message);
                }


            }
            @Override
            public void onFailure(HttpException e, String s) {
                Message message = Message.obtain();
                message.what = 1007;
                message.obj = "网络异常，请检查您的网络哦";
                mHandler.sendMessage(message);
            }
        });

    }


    /**
     *商品列表
     * @param context
     * */
    public void getGoodsList(final Context context, final Handler mHandler, Map<String,String> info){
        // Queries one page of goods; the handler gets 1008 with a List of GoodsEntity, or 1009
        // otherwise.
        RequestParams params = new RequestParams("UTF-8");
        params.setContentType("application/x-www-form-urlencoded");

        params.addBodyParameter("companyId",""+info.get("companyId"));
        params.addBodyParameter("condition", ""+info.get("condition"));
        params.addBodyParameter("pageSize",""+info.get("pageSize"));
        params.addBodyParameter("pageNo", ""+info.get("pageNo"));



        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/wmsGoods/queryWmsGoods.do"
                ,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = null;
                try {
                    result = responseInfo.result;
                    JSONObject jsonObject = new JSONObject(result);
                    if(TextUtils.equals( jsonObject.optString("code"),"000000")){

                        String res = jsonObject.optString("result");
                        // As in the dispatch list, "[]" is not rejected, so an empty page arrives
                        // as 1008 with an empty list.
                        if (TextUtils.isEmpty(res) || "null".equals(res)) {
                            Message message = Message.obtain();
                            message.what = 1009;
                            message.obj = "";
                            mHandler.sendMessage(message);
                            return;
                        }
                        Type listType = new TypeToken<List<GoodsEntity>>(){}.getType();
                        Gson gson=new Gson();
                        List<GoodsEntity> resultList  =  gson.fromJson(res, listType);
                        Message message = Message.obtain();
                        message.what = 1008;
                        message.obj = resultList;
                        mHandler.sendMessage(message);
                    }else {
                        Message message = Message.obtain();
                        message.what = 1009;
                        message.obj = "";
                        mHandler.sendMessage(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 1009;
                    message.obj = "";
                    mHandler.sendMessage(message);
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                Message message = Message.obtain();
                message.what = 1009;
                message.obj = "网络异常，请检查您的网络哦";
                mHandler.sendMessage(message);


            }


        });

    }

    /**
     * Same endpoint as getGoodsList, but the caller builds the params and handles the raw reply,
     * so no field mapping or result checks happen here.
     */
    public void getGoodsList2(final Context context, RequestParams params, final RequestCallBack back){

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/wmsGoods/queryWmsGoods.do"
                ,params, back);

    }






    /**
     * 根据商品Id查询商品信息
     * @param context
     * @param mHandler
     * @param goodId
     *
     */
    public void getWmsGoodsById(final Context context, final Handler mHandler, String goodId){
        // Shares its name with the member-type method above and is told apart only by the String
        // parameter; replies 1010 with a GoodsDetialEntity or 1011.
        RequestParams params = new RequestParams("UTF-8");
        params.setContentType("application/x-www-form-urlencoded");

        params.addBodyParameter("goodId",goodId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/wmsGoods/getWmsGoodsById.do"
                ,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;
                Log.e("TAG","商品详情接口=result=" +  result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(TextUtils.equals( jsonObject.optString("code"),"000000")){

                        String res = jsonObject.optString("result");
                        // Empty object, empty text or null result send a not-found text with 1011,
                        // unlike the other 1011 paths, which send an empty obj.
                        if (res.length() <= 2 || "null".equals(res)) {
                            Message message = Message.obtain();
                            message.what = 1011;
                            message.obj = "沒有查询到数据";
                            mHandler.sendMessage(message);
                            return;
                        }
                        Gson gson=new Gson();
                        // Parsed directly by class, since the result is a single object rather
                        // than a list.
                        GoodsDetialEntity resultList  =  gson.fromJson(res, GoodsDetialEntity.class);
                        Message message = Message.obtain();
                        message.what = 1010;
                        message.obj = resultList;
                        mHandler.sendMessage(message);
                    }else {
                        Message message = Message.obtain();
                        message.what = 1011;
                        message.obj = "";
                        mHandler.sendMessage(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 1011;
                    message.obj = "";
                    mHandler.sendMessage(message);
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                Message message = Message.obtain();
                message.what = 1011;
                message.obj = "网络异常，请检查您的网络哦";
                mHandler.sendMessage(message);

            }





        });


    }




    /**
     * 客户列表
     *
     */
    public void getCustomeList(final Context context, final Handler mHandler, Map<String,String> p, final String memId){
        // Loads a page of customers; the handler gets 1041 with a List of CustomberListEntity, or
        // 1040 with a message text. memId is accepted but not sent.
        RequestParams params = new RequestParams("UTF-8");
        params.setContentType("application/x-www-form-urlencoded");
        // The controller operation comes from the map's method entry, so the caller must supply
        // it; the other map values are sent as is, except condition.
        params.addBodyParameter("method",p.get("method"));
        params.addBodyParameter("companyId",p.get("companyId"));
        params.addBodyParameter("pageNo",p.get("pageNo"));
        params.addBodyParameter("pageSize",p.get("pageSize"));
        // Only condition is concatenated with "", so a missing condition is sent as the text
        // "null", while a missing pageNo is sent as null.
        params.addBodyParameter("condition", ""+p.get("condition"));

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/WmsCustomerAppController.do"
                ,params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException e, String s) {
                Message message = Message.obtain();
                message.what = 1040;
                message.obj = "网络异常，请检查您的网络哦";
                mHandler.sendMessage(message);
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // This controller call uses the integer-0 success test, whereas AddCustomber
                    // on the same URL compares the string "000000".
                    if (jsonObject.getInt("code") == 0) {
                        String res = jsonObject.getString("result");
                        if (res.length() <= 2) {
                            Message message = Message.obtain();
                            message.what = 1040;
                            message.obj = "没查到数据哦，亲";
                            mHandler.sendMessage(message);
                            return;
                        }
                        Type listType = new TypeToken<List<CustomberListEntity>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<CustomberListEntity> resultList = gson.fromJson(res, listType);
                        Message message = Message.obtain();
                        message.what = 1041;
                        message.obj = resultList;
                        mHandler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        message.what = 1040;
                        message.obj = "没查到数据哦，亲";
                        mHandler.sendMessage(message);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 1040;
                    message.obj = "没查到数据哦，亲";
                    mHandler.sendMessage(message);
                }

            }


        });
    }



    /**
     * 添加客户
     *
     */
    public void AddCustomber(final Context context, final Handler mHandler,Map<String,String> p){

        // Posts a new customer record from the map; the handler gets 1051 with a fixed success
        // text, or 1050 with a reason.
        RequestParams params = new RequestParams("UTF-8");
        params.setContentType("application/x-www-form-urlencoded");

        // Every field is taken from the map under the same key it is sent as, including the
        // operation name in method.
        params.addBodyParameter("method",p.get("method"));
        params.addBodyParameter("customer_title",p.get("customer_title"));
        params.addBodyParameter("relation",p.get("relation"));
        params.addBodyParameter("mobile",p.get("mobile"));
        params.addBodyParameter("mobile_1",p.get("mobile_1"));
        params.addBodyParameter("mobile_2",p.get("mobile_2"));
        params.addBodyParameter("areaId",p.get("areaId"));
        params.addBodyParameter("address",p.get("address"));
        params.addBodyParameter("type",p.get("type"));
        params.addBodyParameter("member_type_id",p.get("member_type_id"));
        params.addBodyParameter("companyId",p.get("companyId"));
        params.addBodyParameter("longitude",p.get("longitude"));
        params.addBodyParameter("latitude",p.get("latitude"));

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/WmsCustomerAppController.do"
                ,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                try {
                    //得到JSON格式数据
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    String msg = json.getString("message");
                    // Success is decided by the code alone; any result payload is ignored.
                    if (TextUtils.equals(code, "000000")) {
                        Message message = Message.obtain();
                        message.obj = "添加客户成功";
                        message.what = 1051;
                        mHandler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        message.obj = msg;
                        message.what = 1050;
                        mHandler.sendMessage(message);
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.obj = "添加客户失败！";
                    message.what = 1050;
                    mHandler.sendMessage(message);

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Message message = Message.obtain();
                message.obj = "网络异常，请检查您的网络哦";
                message.what = 1050;
                mHandler.sendMessage(message);

            }
        });

    }




    /**
     *
     * 获取客户地址列表
     */
    public void getCustomeAdress(final Context context, final Handler mHandler, String wmsCustomerId){
        // Requests the address list for one customer; 1061 carries a List of CumDressEntity, and
        // 1060 carries a text.
        RequestParams params = new RequestParams("UTF-8");
        params.setContentType("application/x-www-form-urlencoded");

        // The operation name is fixed here, unlike getCustomeList, where the caller passes it.
        params.addBodyParameter("method","getAddress");
        params.addBodyParameter("wmsCustomerId",wmsCustomerId);


        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/WmsCustomerAppController.do"
                ,params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                Message message = Message.obtain();
                message.what = 1060;
                message.obj = "网络异常，请检查您的网络哦";
                mHandler.sendMessage(message);
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Integer-0 success test; a non-numeric or missing code throws and is reported
                    // as no data.
                    if (jsonObject.getInt("code") == 0) {
                        String res = jsonObject.getString("result");
                        if (res.length() <= 2) {
                            Message message = Message.obtain();
                            message.what = 1060;
                            message.obj = "没查到数据哦，亲";
                            mHandler.sendMessage(message);
                            return;
                        }
                        Type listType = new TypeToken<List<CumDressEntity>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<CumDressEntity> resultList = gson.fromJson(res, listType);
                        Message message = Message.obtain();
                        message.what = 1061;
                        message.obj = resultList;
                        mHandler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        message.what = 1060;
                        message.obj = "没查到数据哦，亲";
                        mHandler.sendMessage(message);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 1060;
                    message.obj = "没查到数据哦，亲";
                    mHandler.sendMessage(message);
                }

            }


        });

    }


    /**
     *获取出库单详情
     * */
    public void TransitionDetials(final Context context, final Handler mHandler, Map<String,String> info){
        // Fetches one dispatch order's details; 1062 carries a TransitionDetialsEntity, and 1063
        // covers every failure.
        RequestParams params = new RequestParams("UTF-8");
        params.setContentType("application/x-www-form-urlencoded");
        // Values are sent as found in the map, so a missing id or orderSourceValue is sent as null
        // rather than as the text "null".
        params.addBodyParameter("id",info.get("id"));
        params.addBodyParameter("orderSourceValue", info.get("orderSourceValue"));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/wms/sudaOrder/getDispatchInfo.do"
                ,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = null;
                try {
                    result = responseInfo.result;
                    JSONObject jsonObject = new JSONObject(result);
                    if(TextUtils.equals( jsonObject.optString("code"),"000000")){
                        String res = jsonObject.optString("result");
                        // Same rule as the order details: results of 2 characters or fewer, or the
                        // text "null", count as not found.
                        if (res.length() <= 2 || "null".equals(res)) {
                            Message message = Message.obtain();
                            message.what = 1063;
                            message.obj = "";
                            mHandler.sendMessage(message);
                            return;
                        }
                        Type listType = new TypeToken<TransitionDetialsEntity>(){}.getType();
                        Gson gson=new Gson();
                        TransitionDetialsEntity resultList  =  gson.fromJson(res, listType);
                        Message message = Message.obtain();
                        message.what = 1062;
                        message.obj = resultList;
                        mHandler.sendMessage(message);
                    }else {
                        Message message = Message.obtain();
                        message.what = 1063;
                        message.obj = "";
                        mHandler.sendMessage(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 1063;
                    message.obj = "";
                    mHandler.sendMessage(message);
                }


            }
            @Override
            public void onFailure(HttpException e, String s) {
                Message message = Message.obtain();
                message.what = 1063;
                message.obj = "网络异常，请检查您的网络哦";
                mHandler.sendMessage(message);
            }
        });

    }

    /**
     *检查更新
     * @param context
     * @param mHandler
     * */
    public void checkVersion(final Context context, final Handler mHandler) {

        // Asks the server whether a newer app build exists; the handler gets 8000 with a
        // CheckUpdateEntity, or 8001 with an error text.
        RequestParams params = new RequestParams("UTF-8");
        params.setContentType("application/x-www-form-urlencoded");

        // The operation, type and name values are fixed literals sent on every check.
        params.addBodyParameter("method", "checkUpdate");
        params.addBodyParameter("type", "1");
        params.addBodyParameter("name", "DDT");
        // Dots are stripped from the installed version name, so "1.2.3" is sent as "123" for the
        // server to compare.
        params.addBodyParameter("version", AppInfo.getAppVersionName(context,context.getPackageName()).replace(".",""));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/AppInfoController.do"
                ,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result ;
                result = responseInfo.result;

                // Unlike the other methods, the body is not checked for a code field; only an
                // empty body counts as a failure here.
                if (TextUtils.isEmpty(result)){
                    Message msg=Message.obtain();
                    msg.what=8001;
                    msg.obj="获取数据失败！";
                    mHandler.sendMessage(msg);

                }else {
                    //解析参数
                    Gson gson=new Gson();
                    CheckUpdateEntity entity;
                    try {
                        // The whole response body is mapped onto CheckUpdateEntity; a malformed
                        // body throws JsonParseException, is reported as 8001, and returns before
                        // the success message.
                        entity=gson.fromJson(result,CheckUpdateEntity.class);
                    } catch (JsonParseException e) {
                        Message msg=Message.obtain();
                        msg.what=8001;
                        msg.obj="获取数据失败！";
                        mHandler.sendMessage(msg);
                        return;
                    }
                    Message msg=Message.obtain();
                    // 8000 is sent whenever parsing succeeds, so deciding whether an update is
                    // needed is left to the handler reading the entity.
                    msg.what=8000;
                    msg.obj=entity;
                    mHandler.sendMessage(msg);
                }

            }


            @Override
            public void onFailure(HttpException e, String s) {
                Message msg=Message.obtain();
                msg.what=8001;
                msg.obj="网络异常，请检查您的网络哦";
                mHandler.sendMessage(msg);
            }
        });

    }



    /**
        *
        * 上传图片
        *
     **/
    public HttpHandler upDatePicture ( RequestParams params, RequestCallBack back){

        // The upload path is appended from LandAPI.upImage to the base address, unlike the other
        // methods, which use fixed full URLs.
        String url = "http://www.autoparts.example/uplus/" + LandAPI.upImage;
        HttpUtils httpUtils = new HttpUtils();
        // Connection and socket timeouts are both set to 30 * 1000 = 30000 ms for this instance
        // only, since each call makes its own HttpUtils.
        httpUtils.configTimeout(30 * 1000);
        httpUtils.configSoTimeout(30 * 1000);
        // Returns the HttpHandler from send, so the caller keeps a handle to the running upload;
        // the reply goes to the caller's callback.
        return httpUtils.send(HttpRequest.HttpMethod.POST, url
                , params, back);

    }


    /**
     *
     * 发布出---获取分类
     * */
    public void getGoodsSorts(	RequestParams params,	RequestCallBack back) {


            // This lookup is sent as GET with the caller's params; the callback receives the raw
            // response.
            HttpUtils httpUtils =new HttpUtils();
            httpUtils.send(HttpRequest.HttpMethod.GET,
                        "http://www.autoparts.example/uplus//interface/wms/wmsGoods/findCategoryByParentId.do"
                        ,params,back);



    }


    /**
     *
     * 商品分类搜索
     * */
    public void searchGoodsSorts(	RequestParams params,	RequestCallBack back) {


        // Category search by name, also sent as GET, with the params and reply handling left to
        // the caller.
        HttpUtils httpUtils =new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.GET,
                "http://www.autoparts.example/uplus//interface/wms/wmsGoods/queryCategoryTreeByName.do"
                ,params,back);



    }


    /**
     *
     * 发布出---获取品牌
     * */
    public void getGoodsBrand(	RequestParams params,	RequestCallBack back) {


        HttpUtils httpUtils =new HttpUtils();
        // The brand list is sent as POST; the caller's params are passed unchanged.
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://www.autoparts.example/uplus//interface/wms/wmsGoods/queryBrand.do"
                ,params,back);



    }


    /**
     *
     * 发布出---获取商品品质
     * */
    public void getGoodsQA(	RequestParams params,	RequestCallBack back) {


        HttpUtils httpUtils =new HttpUtils();
        // Fetches quality values by POST; parsing is left to the callback.
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://www.autoparts.example/uplus//interface/wms/wmsGoods/findAllDomainValues.do"
                ,params,back);



    }


    /**
     *
     * 添加商品
     * */
    public void AddGood(	RequestParams params,	RequestCallBack back) {


        HttpUtils httpUtils =new HttpUtils();
        // Submits a new goods record built entirely by the caller; success or failure is judged in
        // the callback.
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://www.autoparts.example/uplus//interface/wms/wmsGoods/addgoods.do"
                ,params,back);



    }


    /**
     *
     * 发布出---查询车型
     * */
    public void quarryCarstyleByCode(	RequestParams params,	RequestCallBack back) {


        HttpUtils httpUtils =new HttpUtils();
        // Model lookup by GET; the caller supplies the query params and parses the reply.
        httpUtils.send(HttpRequest.HttpMethod.GET,
                "http://www.autoparts.example/uplus//interface/wms/wmsGoods/getBrandByCarModelName.do"
                ,params,back);



    }


    /**
     * 汽车品牌首字母
     */

    public void uqiautocarBrandList(String first,RequestCallBack back) {

        // Builds the request from a single value sent as the first field; the callback gets the
        // raw brand list for that initial.
        RequestParams params = new RequestParams("UTF-8");
        params.addBodyParameter("first",first);
        HttpUtils httpUtils =new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://www.autoparts.example/uplus//interface/wms/wmsGoods/getBrandByBrandInitial.do"
                ,params,back);


    }



    /**
     * 汽车品牌底下的车型系列
     */

    public void uqiautocarSeriesinfobybrandid(String brandId,RequestCallBack back) {

        RequestParams params = new RequestParams("UTF-8");
        // The brand id is sent under the field name brand_id; the series list comes back raw to
        // the callback.
        params.addBodyParameter("brand_id",brandId);
        HttpUtils httpUtils =new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://www.autoparts.example/uplus//interface/wms/wmsGoods/getSeriesId.do"
                ,params,back);


    }

    /**
     * 车款系列
     */

    public void uqiautocarGetmodellist(String seriesId, String brandId, String styleYear, String engineSize, RequestCallBack back) {


        // All four filters are sent under snake_case field names; a null argument is sent as null
        // for that field.
        RequestParams params = new RequestParams("UTF-8");
        params.addBodyParameter("series_id",seriesId);
        params.addBodyParameter("brand_id",brandId);
        params.addBodyParameter("style_year",styleYear);
        params.addBodyParameter("engine_size",engineSize);
        HttpUtils httpUtils =new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://www.autoparts.example/uplus//interface/wms/wmsGoods/getCarType.do"
                ,params,back);


    }



    /**
     * 根据环信ID获取用户信息并保存为联系人
     * @param context
     * @param imUserNames
     */
    public void getIMInfor( final Context context, final String imUserNames) {
        // Looks up IM user details and stores each one as a local contact; nothing is reported
        // back to the caller.
        RequestParams params = new RequestParams("UTF-8");
        params.addBodyParameter("imUserNames",imUserNames);

        HttpUtils httpUtils = new HttpUtils();
        // The operation is chosen in the URL query string (method=customerInfo), while the names
        // travel in the POST body.
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/imMessage.do?method=customerInfo", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    String result = responseInfo.result;
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    jsonObject.getString("message");
                    // The string code must equal "000000"; otherwise nothing is saved and the
                    // method ends silently.
                    if ("000000".equals(code)) {
                        String listjsonresult = jsonObject.getString("result");
                        // A result of 2 characters or fewer, such as "[]", leaves the contacts
                        // unchanged.
                        if (listjsonresult.length() <= 2) {
                            return;
                        }
                        Type listType = new TypeToken<List<IMInfosBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<IMInfosBean> entityList = gson.fromJson(listjsonresult, listType);
                        // This initial user is replaced on every pass of the loop; each saved
                        // contact is a new EaseUser built from its entry.
                        EaseUser user = new EaseUser("");
                        for (int i = 0; i < entityList.size(); i++) {
                            IMInfosBean entity = entityList.get(i);
                            user = new EaseUser(entity.getImUserName());
                            // The nickname joins title and relation as "[title]relation": a title
                            // of A and a relation of B give "[A]B", and null fields are printed as
                            // "null".
                            user.setNickname("[" +entity.getCustomerTitle()+ "]" + entity.getRelation());
                            // Each entry is saved as it is reached, so entries before a failure
                            // stay saved.
                            HXHelper.getInstance().saveContact(user);
                        }
                    }
                } catch (JSONException e) {

                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Message msg = Message.obtain();

            }
        });
    }


    /**
     * 根据环信ID获取用户信息
     * @param context
     * @param imUserName
     */
    public void getIMMemberByUserName( final Context context, final Handler mHandler, final String imUserName) {
        // Same endpoint as getIMInfor, but for one name; the first returned entry is sent to the
        // handler instead of being saved.
        RequestParams params = new RequestParams("UTF-8");
        // The form field is the plural imUserNames even though one name is sent here.
        params.addBodyParameter("imUserNames",imUserName);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.autoparts.example/uplus//interface/imMessage.do?method=customerInfo", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    String result = responseInfo.result;
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    jsonObject.getString("message");
                    if ("000000".equals(code)) {
                        String listjsonresult = jsonObject.getString("result");
                        // A short result returns without a message, so the handler gets neither
                        // 1300 nor 1301 in that case.
                        if (listjsonresult.length() <= 2) {
                            return;
                        }
                        Type listType = new TypeToken<List<IMInfosBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<IMInfosBean> entityList = gson.fromJson(listjsonresult, listType);
                        // When Gson returns a list, its first element is sent as 1300; any later
                        // entries are ignored.
                        if (entityList != null) {
                            IMInfosBean entity = entityList.get(0);
                            Message msg = Message.obtain();
                            msg.what = 1300;
                            msg.obj = entity;
                            mHandler.sendMessage(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only JSON errors reach this 1301 message; a non-success code returns without
                    // notifying the handler.
                    Message message = Message.obtain();
                    message.what = 1301;
                    message.obj = "没查到数据哦，亲";
                    mHandler.sendMessage(message);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Message msg = Message.obtain();
            }
        });
    }

}
