/*
 * Builds one shared OkHttpClient and creates Retrofit proxies of BaseApis for three base URLs. The
 * static initializer builds the client and the mall proxy as soon as the class loads. The other
 * two proxies are built on their first getter call and then cached in static fields. Every proxy
 * parses JSON with Gson, returns RxJava 2 Observables and uses the same client, timeouts and
 * interceptors.
 */
package com.solderel.userregisterlibrary.model.net.retrofit;

import com.valvaria.landgrafpertz.common.retrofit.ServerSetting;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description:retrofit辅助类
 */

public class RetrofitHelper {
    private static OkHttpClient okHttpClient;
    private static BaseApis userBaseApi;//https://usercenter.shop.example
    private static BaseApis baseApi;//"https://mall.shop.example/"
    private static BaseApis javaBaseApi;//"https://www.shop.example"

    static {
        // init builds the client first because getApiService passes okHttpClient into every
        // Retrofit builder.
        init();
    }

    private static void init() {
        initOkHttp();
        baseApi = getApiService("https://mall.shop.example/", BaseApis.class);
    }

    private static void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // request bodies carry passwords and verify codes, so they are not logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptor);

        // Connecting must finish within 10 seconds; each read and each write may take up to 20.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // This runs after logging and timeouts are set, so any setting it makes on the same
        // builder wins in the built client.
        ServerSetting.apply(builder);
        okHttpClient = builder.build();
    }

    /**
     * Every path in BaseApis starts with "/", so it resolves against the host root, and any path
     * in baseUrl is dropped.
     */
    private static <T> T getApiService(String baseUrl, Class<T> apiService) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(apiService);
    }

    /**
     * init has already set baseApi, so this normally returns the cached proxy; it rebuilds one
     * only if the field is null.
     */
    public static BaseApis getBaseApis() {
        if (baseApi != null) {
            return baseApi;
        }
        baseApi = getApiService("https://mall.shop.example/", BaseApis.class);
        return baseApi;
    }

    /**
     * The proxy is built on the first call and reused after that.
     */
    public static BaseApis getJAVABaseApi() {
        if (javaBaseApi != null) {
            return javaBaseApi;
        }
        javaBaseApi = getApiService("https://www.shop.example", BaseApis.class);
        return javaBaseApi;
    }

    /**
     * Built on first use like the other getters, and bound to the user-center host.
     */
    public static BaseApis getUserBaseApi() {
        if (userBaseApi != null) {
            return userBaseApi;
        }
        userBaseApi = getApiService("https://usercenter.shop.example", BaseApis.class);
        return userBaseApi;
    }

}
