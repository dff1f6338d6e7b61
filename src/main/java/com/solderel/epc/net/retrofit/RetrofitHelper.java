/*
 * Creates the data platform's Retrofit API once, in a static initializer on first use of the
 * class, and getUdateApis hands the same instance to every caller. The shared OkHttp client logs
 * basic request lines, takes ServerSetting's configuration and then fixed timeouts. Retrofit
 * converts JSON with Gson, can return RxJava 2 types, and delivers Call.enqueue callbacks through
 * MAIN_THREAD.
 */
package com.solderel.epc.net.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.valvaria.landgrafpertz.common.retrofit.ServerSetting;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the data platform's API (UdateApis) once and shares it.
 */
public class RetrofitHelper {
    /**
     * Callbacks of enqueued calls run on the main thread (they touch the views).
     */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting queues the callback on the main looper rather than running it on the network
            // thread.
            handler.post(command);
        }
    };
    private static UdateApis udateApis;

    static {
        // If building fails here the class fails to initialise and every later use throws.
        udateApis = getApiService(UdateApis.HOST, initOkHttpClient(), UdateApis.class);
    }

    private static OkHttpClient initOkHttpClient() {
        //log拦截器(不记录请求体, 避免密码和token写入日志)
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        ServerSetting.apply(builder);
        // Set after ServerSetting.apply, so these override any timeouts it set: 10 s to connect,
        // 20 s per read and per write.
        return builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    private static <T> T getApiService(String host, OkHttpClient client, Class<T> service) {
        // Retrofit requires the base URL to end with a slash; the callback executor applies to
        // enqueued Calls, not to RxJava return types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build();
        return retrofit.create(service);
    }

    public static UdateApis getUdateApis() {
        return udateApis;
    }
}
