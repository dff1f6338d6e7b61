/*
 * Builds, once per process, the Retrofit proxy for UDataApis and hands it out through
 * getUDataApis. Loading the class runs init, which makes an OkHttpClient with basic request
 * logging, ServerSetting.apply and short timeouts, then passes it with UDataApis.HOST to
 * getApiService to create the proxy. Every caller shares the one proxy held in the static field.
 */
package valvaria.library.selectcarstyle.model.net;

import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import com.valvaria.landgrafpertz.common.retrofit.ServerSetting;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static UDataApis uDataApis;


    static {
        // Runs once, when the class is first used, so uDataApis is already set by the time any
        // call to getUDataApis returns.
        init();
    }

    private static void init() {
        uDataApis = getApiService(UDataApis.HOST, initOkHttpClient(), UDataApis.class);
        initLongConnectTimeOkHttpinitClient();
    }

    /**
     * create OkHttpClient
     */
    private static OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(getHttpLoggingInterceptor());
        // The timeouts below are set after this call, so the built client uses these values even
        // if apply set others.
        ServerSetting.apply(builder);
        // 10 s to connect and 20 s each to read and write; with retryOnConnectionFailure, OkHttp
        // may silently retry a request whose connection failed.
        OkHttpClient client = builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        return client;
    }

    /**
     * create OkHttpClient
     */
    private static OkHttpClient initLongConnectTimeOkHttpinitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(getHttpLoggingInterceptor());
        ServerSetting.apply(builder);
        // Same setup as initOkHttpClient, but every timeout is 120 s, for calls that may run long.
        OkHttpClient client = builder
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        return client;
    }


    /**
     * add loggingInterceptor
     *
     * @return HttpLoggingInterceptor
     */
    @NonNull
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        //log拦截器（不记录请求体，避免密码和token写入日志）
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response code, size and time, never headers or
        // bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    /**
     * 生成网络代理api
     *
     * @param HOST    :host
     * @param client  :OKHttpClient
     * @param service :返回类型
     * @param <T>     :泛型，使适用范围更广
     * @return :具体的网络代理api
     */
    private static <T> T getApiService(String HOST, OkHttpClient client, Class<T> service) {
        // Retrofit resolves each endpoint path against baseUrl, which must end in "/", as
        // UDataApis.HOST does. Gson turns JSON responses into the bean types that the interface
        // methods declare.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(service);
    }

    /**
     * Returns the shared proxy built at class load; callers must not expect a new instance per
     * call.
     */
    public static UDataApis getUDataApis() {
        return uDataApis;
    }
}
