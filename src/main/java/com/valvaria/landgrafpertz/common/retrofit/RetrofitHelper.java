/*
 * A static initializer builds the shared OkHttp client first, then three Retrofit services on top
 * of it. Every service therefore shares the same timeouts, logging and any server override. The
 * getters just return these fields, which are set before any getter can run because class loading
 * triggers init. Each service parses JSON with Gson and returns RxJava 2 types.
 */
package com.valvaria.landgrafpertz.common.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one OkHttp client and the app's three Retrofit services (business API, data platform,
 * statistics centre), created once when the class is first loaded.
 */
public class RetrofitHelper {

    private static final String TAG = "RetrofitHelper";

    private static OkHttpClient okHttpClient;
    private static BaseApis baseApis;
    private static UdateApis udateApis;
    private static StatisticsCenterApis statisticsCenterApis;

    static {
        init();
    }

    private static void init() {
        // Must run before the getApiService calls, which pass okHttpClient into each builder; in
        // the reverse order they would receive a null client.
        initOkHttp();
        baseApis = getApiService(BaseApis.HOST, BaseApis.class);
        udateApis = getApiService(UdateApis.HOST, UdateApis.class);
        // StatisticsCenterApis.HOST equals BaseApis.HOST, so two of the three services share one
        // base URL.
        statisticsCenterApis = getApiService(StatisticsCenterApis.HOST, StatisticsCenterApis.class);
    }

    private static void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // requests carry passwords and access tokens, so only the request line is logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(logging);

        // Connect, read and write each time out after 30 seconds.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // Added after the logging interceptor, so logging sees each request before any host
        // rewrite happens.
        ServerSetting.apply(builder);

        okHttpClient = builder.build();
    }

    /**
     * Builds a separate Retrofit instance for each host, all sharing the one client.
     */
    private static <T> T getApiService(String host, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public static BaseApis getBaseApis() {
        return baseApis;
    }

    public static UdateApis getUdateApis() {
        return udateApis;
    }

    public static StatisticsCenterApis getStatisticsCenterApis() {
        return statisticsCenterApis;
    }
}
