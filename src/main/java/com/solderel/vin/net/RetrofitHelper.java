/*
 * Builds one shared OkHttp client and, from it, the two Retrofit service interfaces when the class
 * loads. Both services target AuthApi.HOST and use Gson conversion. The static block runs init
 * before any getter can be reached, so the getters return the already-built services.
 * ServerSetting.apply receives the builder after the timeouts and retry setting are applied and
 * before the client is built.
 */
package com.solderel.vin.net;

import com.valvaria.landgrafpertz.common.retrofit.ServerSetting;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static AuthApi authApi;
    private static RecognizeApis recognizeApis;
    private static OkHttpClient okHttpClient;

    static {
        init();
    }

    private static void init() {
        initOkHttp();
        authApi = getApiService(AuthApi.HOST, AuthApi.class);
        recognizeApis = getApiService(AuthApi.HOST, RecognizeApis.class);
    }

    private static void initOkHttp() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // requests carry the client secret and access token, so nothing is logged
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        builder.addInterceptor(logging);
        // All three timeouts are 30 seconds, and retryOnConnectionFailure lets OkHttp retry a
        // request after certain connection failures.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        ServerSetting.apply(builder);

        okHttpClient = builder.build();

    }

    /**
     * Each call builds its own Retrofit instance, but all share the single okHttpClient, so
     * initOkHttp must run first, as init ensures.
     */
    private static <T> T getApiService(String host, Class<T> service) {
        return new Retrofit.Builder()
            .baseUrl(host)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service);
    }

    public static AuthApi getBaseApis() {
        return authApi;
    }

    public static RecognizeApis getRecognizeApis() {
        return recognizeApis;
    }
}
