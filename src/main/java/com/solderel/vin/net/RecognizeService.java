/*
 * Runs one VIN recognition of a Base64 image against Baidu's OCR service. recognize first looks
 * for an access token stored through SpUtil, together with its lifetime and the time it was
 * stored. It reuses a still-valid token, or else requests a new one and then chains into the
 * recognition call. Both calls run asynchronously, and their outcome goes to the listener, which
 * must be set before recognize or results are dropped. cancel aborts pending calls and clears the
 * listener, so later responses report nothing.
 */
package com.solderel.vin.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.solderel.vin.interfaces.RecognizeListener;
import com.solderel.vin.net.beans.RecBean;
import com.solderel.vin.net.beans.TocketBean;
import com.solderel.vin.utils.SpUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecognizeService {

    private static final String TAG = RecognizeService.class.getSimpleName();
    private static final String app_key = "YOUR_API_KEY";
    private static final String app_secret = "YOUR_SECRET_KEY";
    /**
     * Preference keys for the cached token, its lifetime in seconds as returned by the server, and
     * the millisecond time it was stored.
     */
    private static final String BAIDU_ACCESS_TOKEN = "baidu_access_token";
    private static final String BAIDU_EXPIRES_IN = "baidu_expires_in";
    private static final String BAIDU_TIMESTAMP = "baidu_timestamp";

    private String token;
    private String img;
    private RecognizeListener listener;
    /**
     * Pending calls kept so cancel can abort them. Each is replaced when a new request of its kind
     * starts.
     */
    private Call<TocketBean> authCallback;
    private Call<RecBean> recCallback;
    private Context context;

    public RecognizeService(Context context,String img) {
        this.img = img;
        this.context = context;
    }

    public void setListener(RecognizeListener listener) {
        this.listener = listener;
    }

    public void cancel(){
        if (authCallback != null){
            authCallback.cancel();
        }

        if (recCallback != null){
            recCallback.cancel();
        }
        setListener(null);
    }

    // 获取识别结果 先从本地获取token，不存在或已过期则去网络请求
    public void recognize(){

        Log.d(TAG, "requst before");

        // 获取本地存储的access token和有效期
        String token = SpUtil.getString(context, BAIDU_ACCESS_TOKEN, "");
        // Missing values default to 0 and the token to empty, so a first run always fetches a new
        // token.
        Long expiresIn = SpUtil.getLong(context, BAIDU_EXPIRES_IN, 0L);

        Long timestamp = SpUtil.getLong(context, BAIDU_TIMESTAMP, 0L);
        Long nowTime = System.currentTimeMillis();

        // Age of the cached token in whole seconds. For example, 3,600,500 ms gives 3600, which is
        // still valid for an expiresIn of 3600, while 3601 counts as expired.
        long offsetSec = (nowTime - timestamp) / 1000;

        // An empty or expired token triggers a token request, which then runs recognition.
        // Otherwise the cached token is used directly.
        if (TextUtils.isEmpty(token) || offsetSec > expiresIn) {
            getAccessToken();
        } else {
            getRecognizeResult(token);
        }

    }

    /**
     * Posts the token and Base64 image. A body with words_result yields the VIN field's text, and
     * anything else is reported as a failure.
     */
    private void getRecognizeResult(String token){

        //识别的请求
        recCallback = RetrofitHelper.getRecognizeApis()
            .recDrivingLicense(
                token,  //这里的access_token是动态获取的
                img
            );

        recCallback.enqueue(new Callback<RecBean>() {
            @Override
            public void onResponse(Call<RecBean> call, Response<RecBean> response) {

                // The listener is checked when the reply arrives, so a cancel made before the
                // reply silences it.
                if (listener != null) {
                    RecBean recBean = response.body();

                    // Retrofit gives no parsed body for a non-2xx response, so such replies also
                    // reach the failure branch.
                    if (recBean != null && recBean.getWords_result() != null) {
                        Log.d(TAG, "222222= " + recBean.getWords_result().get车辆识别代号().getWords());
                        listener.onSuccess(recBean.getWords_result().get车辆识别代号().getWords());
                    }else {
                        listener.onFail("识别失败");
                    }
                }

            }

            @Override
            public void onFailure(Call<RecBean> call, Throwable t) {
                Log.w(TAG, "2222 onFailure ", t);
                if (listener != null) {
                    listener.onFail("识别失败");
                }
            }
        });
    }

    /**
     * Requests a client-credentials token, stores it with its lifetime and the current time for
     * the next recognize call to check, then runs recognition with it right away.
     */
    private void getAccessToken() {

        //拿Access Token的请求
        authCallback = RetrofitHelper.getBaseApis()
            .getAuth(
                "client_credentials",       // 固定值
                app_key,                    // 应用的API Key

                app_secret                  // 应用的Secret Key
            );

        authCallback.enqueue(new Callback<TocketBean>() {
            @Override
            public void onResponse(Call<TocketBean> call, Response<TocketBean> response) {
                // Only HTTP 200 counts as success. Any other code reports an authentication
                // failure and leaves the stored token untouched.
                if (response.code() != 200) {
                    // 服务端出错
                    if (listener != null) listener.onFail("识别认证失败");
                    Log.d(TAG, "requst error");
                    return;
                }
                TocketBean bean = response.body();
                String token = bean.getAccess_token();
                Long expiresIn = bean.getExpires_in();
                // 存入本地
                SpUtil.putString(context, BAIDU_ACCESS_TOKEN, token);
                SpUtil.putLong(context, BAIDU_EXPIRES_IN, expiresIn);
                // The stored time marks when the reply arrived, and recognize measures the token's
                // age from it.
                SpUtil.putLong(context, BAIDU_TIMESTAMP, System.currentTimeMillis());

                Log.d(TAG, "expiresIn= " + expiresIn);
                // Recognition uses the fresh token directly rather than re-reading preferences.
                getRecognizeResult(token);
            }

            @Override
            public void onFailure(Call<TocketBean> call, Throwable t) {
                Log.w(TAG, "requst error", t);
                if (listener != null) {
                    listener.onFail("识别认证失败");
                }
            }
        });
    }
}
