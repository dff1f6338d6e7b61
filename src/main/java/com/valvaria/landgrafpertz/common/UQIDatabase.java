/*
 * Sends IM-related requests to the server at UQiAPI.ROOT_UQI and reports results to a
 * caller-supplied Handler as message codes rather than return values. getIMMemberByUserName posts
 * 1300 with the first member found, or 1301 with a text. getIMChatRecords turns a page of stored
 * group-chat records into EMMessage objects, imports them into the EMClient chat manager and posts
 * 3000; it posts 3001 when the request fails, the body is empty, the code is not 1000, or JSON
 * parsing throws. Token, version and client info come from SpUtil. getAccess_token fetches a token
 * through Retrofit, and its callback field saves it.
 */
package com.valvaria.landgrafpertz.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.taobao.accs.AccsClientConfig;
import com.solderel.epc.bean.EpcCarModuleBean;
import com.solderel.epc.net.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.easeui.HXMessageEntity;
import com.valvaria.landgrafpertz.easeui.IMInfosEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UQIDatabase {


    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static UQIDatabase mUQIOnLineDatabase;

    public static UQIDatabase getInstance() {
        if (mUQIOnLineDatabase == null) {
            mUQIOnLineDatabase = new UQIDatabase();
        }
        return mUQIOnLineDatabase;
    }


    /**
     * 按环信用户名查询成员信息
     */
    public void getIMMemberByUserName(final Context context, final Handler mHandler, String im_usernames) {
        // Besides the user names, every request carries the client type plus the token, version
        // and client info read from SpUtil; a missing preference is sent as an empty string.
        RequestParams params = new RequestParams("UTF-8");
        HttpUtils httpUtils = new HttpUtils();
        params.addBodyParameter("im_usernames", im_usernames);
        params.addBodyParameter("client_type", "s_android");
        params.addBodyParameter("access_token", SpUtil.getString(context, Constant.ACCESSTOKEN, ""));
        params.addBodyParameter("v", SpUtil.getString(context, Constant.APPVERSION, ""));
        params.addBodyParameter("client_info", SpUtil.getString(context, Constant.CLIENTINFO, ""));


        httpUtils.send(HttpRequest.HttpMethod.POST, UQiAPI.ROOT_UQI + UQiAPI.getIMMember, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure posts 1301 with a user-facing text in obj.
                Message message = Message.obtain();
                message.what = 1301;
                message.obj = "网络异常，请检查您的网络哦";
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    String result = responseInfo.result;
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when "code" is missing or not a number, which
                    // routes to the catch block and posts 1301.
                    int code = jsonObject.getInt("code");
                    // The value is discarded, but getString still throws when "message" is absent,
                    // sending the flow to the catch block.
                    jsonObject.getString("message");
                    // Any code other than 1000 posts 1301 with a text in obj.
                    if (code == 1000) {
                        String result3 = jsonObject.getString("result");
                        // A result of two characters or fewer is treated as empty; e.g. "[]" has
                        // length 2 and posts 1301.
                        if (result3.length() <= 2) {
                            Message message = Message.obtain();
                            message.what = 1301;
                            message.obj = "没查到数据哦，亲";
                            mHandler.sendMessage(message);
                            return;
                        }

                        Type type = new TypeToken<List<IMInfosEntity.Members>>() {
                        }.getType();
                        List<IMInfosEntity.Members> recordList = new Gson().fromJson(result3, type);

                        if (recordList != null) {
                            // Only the first member of the parsed array is sent, with what 1300
                            // and the member object in obj.
                            IMInfosEntity.Members members = recordList.get(0);
                            Message message = Message.obtain();
                            message.what = 1300;
                            message.obj = members;
                            mHandler.sendMessage(message);
                        }
                    } else {
                        Message message = Message.obtain();
                        message.what = 1301;
                        message.obj = "没查到数据哦，亲";
                        mHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 1301;
                    message.obj = "没查到数据哦，亲";
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Reads the saved user name and password and enqueues an asynchronous request; the result
     * reaches carModelInfoCallback later, so nothing is available when this method returns.
     */
    public void getAccess_token() {//通过创建的用户名进行授权登录
        String username = SpUtil.getString(AccsClientConfig.getContext(), Constant.datausername, "");
        String password = SpUtil.getString(AccsClientConfig.getContext(), Constant.datapassword, "");
        RetrofitHelper.getUdateApis().getGETNEWDATAACCESSTOKEN("mobile", "mobile", "password",password, username).enqueue(carModelInfoCallback);
    }

    /**
     * Shared by every getAccess_token call. A response stores its token under
     * Constant.access_token; a failure is ignored and leaves the stored value unchanged.
     */
    Callback<EpcCarModuleBean> carModelInfoCallback = new Callback<EpcCarModuleBean>() {

        @Override
        public void onResponse(Call<EpcCarModuleBean> call, Response<EpcCarModuleBean> response) {
            EpcCarModuleBean baseCarModelBean = response.body();
            if (baseCarModelBean == null) {
                return;
            }
            SpUtil.putString(AccsClientConfig.getContext(), Constant.access_token, baseCarModelBean.getAccess_token());
        }

        @Override
        public void onFailure(Call<EpcCarModuleBean> call, Throwable t) {
        }
    };

    public void getIMChatRecords(final Context context, final Handler mHandler, int page) {
        RequestParams params = new RequestParams("UTF-8");
        HttpUtils httpUtils = new HttpUtils();
        // The group id and page number select which slice of the chat-room history the server
        // returns.
        params.addBodyParameter("groupId", SpUtil.getString(context, Constant.HXGROUPID, ""));
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("client_type", "s_android");
        params.addBodyParameter("access_token", SpUtil.getString(context, Constant.ACCESSTOKEN, ""));
        params.addBodyParameter("v", SpUtil.getString(context, Constant.APPVERSION, ""));
        params.addBodyParameter("client_info", SpUtil.getString(context, Constant.CLIENTINFO, ""));


        httpUtils.send(HttpRequest.HttpMethod.POST, UQiAPI.ROOT_UQI + UQiAPI.getIMChatRecords, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;
                // An empty body posts 3001 without attempting to parse.
                if (TextUtils.isEmpty(result)) {
                    mHandler.sendEmptyMessage(3001);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when "code" is missing, so such a response takes the else
                    // branch and posts 3001 rather than throwing.
                    int code = jsonObject.optInt("code");
                    if (code == 1000) {
                        String result3 = jsonObject.getString("result");
                        // Same emptiness rule as the member lookup: "[]" or shorter counts as no
                        // records and posts 3001.
                        if (result3.length() <= 2) {
                            mHandler.sendEmptyMessage(3001);
                            return;
                        }

                        Type type = new TypeToken<List<HXMessageEntity>>() {
                        }.getType();
                        List<HXMessageEntity> recordList = new Gson().fromJson(result3, type);

                        List<EMMessage> emMessageList = new ArrayList<EMMessage>();
                        for (int i = 0; i < recordList.size(); i++) {

                            HXMessageEntity entity = recordList.get(i);
                            HXMessageEntity.HXMessage hXMessage = entity.getMsg_json();
                            // Only the first body of each record is inspected, and its type string
                            // picks the branch below.
                            String type1 = hXMessage.getPayload().getBodies().get(0).getType();//判断图片 语音 位置等
                            if (TextUtils.equals(type1, "txt")) {
                                // 创建一条发送消息
                                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                                String content = hXMessage.getPayload().getBodies().get(0).getMsg();
                                EMTextMessageBody textBody = new EMTextMessageBody(content);
                                // 如果是群聊，设置chattype，默认是单聊
                                message.addBody(textBody);
                                // Every rebuilt text message is marked as a group chat and keeps
                                // the server's sender, recipient and message id, so importing
                                // cannot assign it a new id.
                                message.setChatType(EMMessage.ChatType.GroupChat);
                                message.setFrom(hXMessage.getFrom());
                                message.setTo(hXMessage.getTo());
                                message.setMsgId(hXMessage.getMsg_id());

                                // A record sent by the user name saved under HXUSERNAME becomes an
                                // outgoing message; every other sender becomes incoming.
                                if (TextUtils.equals(hXMessage.getFrom(), SpUtil.getString(context, Constant.HXUSERNAME, ""))) {
                                    message.setDirection(EMMessage.Direct.SEND);
                                } else {
                                    message.setDirection(EMMessage.Direct.RECEIVE);
                                }


                                // The stored timestamp is multiplied by 1000 to give milliseconds,
                                // e.g. 1500 becomes 1500000.
                                message.setMsgTime(hXMessage.getTimestamp() * 1000l);

                                HXMessageEntity.Track track = hXMessage.getPayload().getExt().getTrack();

                                if (track != null) {
                                    // The track fields are copied into a map under fixed keys,
                                    // with category stored as "messageType", for HXHelper to build
                                    // the JSON attribute; the attribute is set only when that call
                                    // returns non-null.
                                    Map<String, String> trackMap = new HashMap<String, String>();
                                    trackMap.put("messageType", track.getCategory());
                                    trackMap.put("desc", track.getDesc());
                                    trackMap.put("goodsid", track.getGoodsid());
                                    trackMap.put("id", track.getId());
                                    trackMap.put("img_url", track.getImg_url());
                                    trackMap.put("storeid", track.getStoreid());
                                    trackMap.put("supplierType", track.getSupplierType());
                                    trackMap.put("title", track.getTitle());
                                    trackMap.put("supplierid", track.getSupplierid());

                                    JSONObject jsonObject1 = HXHelper.getMessageExtFromPicture(trackMap);

                                    if (jsonObject1 != null) {
                                        message.setAttribute("track", jsonObject1);
                                    }
                                }


                                emMessageList.add(message);
                            } else if (TextUtils.equals(type1, "img")) {//图片

                                EMMessage imgMessage = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
                                String content = "bodies:[{filename:" + hXMessage.getPayload().getBodies().get(0).getFilename() + ", secret:" + hXMessage.getPayload().getBodies().get(0).getSecret() + ",url:" + hXMessage.getPayload().getBodies().get(0).getUrl() + ",type:" + type1 + ",file_length:" + hXMessage.getPayload().getBodies().get(0).getFile_length() + ",size:" + hXMessage.getPayload().getBodies().get(0).getSize().toString() + "}]";
                                EMTextMessageBody textBody = new EMTextMessageBody(content);
                                imgMessage.addBody(textBody);
                                imgMessage.setChatType(EMMessage.ChatType.GroupChat);
                                imgMessage.setFrom(hXMessage.getFrom());
                                imgMessage.setTo(hXMessage.getTo());
                                imgMessage.setMsgId(hXMessage.getMsg_id());
                                imgMessage.setMsgTime(hXMessage.getTimestamp() * 1000l);
                            } else if (TextUtils.equals(type1, "audio")) {//语音
                                EMMessage imgMessage = EMMessage.createSendMessage(EMMessage.Type.VOICE);
                                String content = "bodies: [{filename:" + hXMessage.getPayload().getBodies().get(0).getFilename() + ",secret:" + hXMessage.getPayload().getBodies().get(0).getSecret() + ",url:" + hXMessage.getPayload().getBodies().get(0).getUrl() + ",type:" + type1 + ",file_length:" + hXMessage.getPayload().getBodies().get(0).getFile_length() + ",length:" + hXMessage.getPayload().getBodies().get(0).getLength() + "}]";
                                EMTextMessageBody textBody = new EMTextMessageBody(content);
                                imgMessage.addBody(textBody);
                                imgMessage.setChatType(EMMessage.ChatType.GroupChat);
                                imgMessage.setFrom(hXMessage.getFrom());
                                imgMessage.setTo(hXMessage.getTo());
                                imgMessage.setMsgId(hXMessage.getMsg_id());
                                imgMessage.setMsgTime(hXMessage.getTimestamp() * 1000l);
                            } else if (TextUtils.equals(type1, "loc")) {//位置

                            } else if (TextUtils.equals(type1, "video")) {//视频

                            } else if (TextUtils.equals(type1, "file")) {//文件

                            }


                        }

                        // The whole page is imported in one call after the loop, and 3000 is
                        // posted only afterwards.
                        EMClient.getInstance().chatManager().importMessages(emMessageList);


                        mHandler.sendEmptyMessage(3000);
                    } else {
                        mHandler.sendEmptyMessage(3001);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed JSON body, or a missing "result" field, ends here and posts
                    // 3001.
                    mHandler.sendEmptyMessage(3001);

                }


            }

            @Override
            public void onFailure(HttpException error, String msg) {
                mHandler.sendEmptyMessage(3001);
            }
        });
    }


}
