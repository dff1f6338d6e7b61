/*
 * Builds the Retrofit service used for this module's server calls once, when the class loads, and
 * hands it out through a static getter. The static initializer runs init. It makes an OkHttp
 * client with logging, the shared server settings and short timeouts, then binds that client to
 * the UDataApis interface at its HOST base URL. init also builds a second client with two-minute
 * timeouts. Callers never build the service themselves; getUDataApis returns the one instance
 * stored by init.
 */
package valvaria.library.selectcarstyle1.model.net;

import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import com.valvaria.landgrafpertz.common.retrofit.ServerSetting;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    /**
     * Set once by init from the static initializer and then shared by every caller of
     * getUDataApis.
     */
    private  static UDataApis uDataApis;


    static {
        init();
    }

    private static void init(){
        uDataApis = getApiService(UDataApis.HOST, initOkHttpClient(), UDataApis.class);
        initLongConnectTimeOkHttpinitClient();
    }


    /**
     * Connect times out after 10 s, read and write after 20 s, and OkHttp retries failed
     * connections. The timeouts are set after ServerSetting.apply, so these values replace any it
     * sets.
     */
    private static OkHttpClient initOkHttpClient(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(getHttpLoggingInterceptor());
        ServerSetting.apply(builder);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20,TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        OkHttpClient httpClient = builder.build();

        return httpClient;
    }

    /**
     * Same setup as initOkHttpClient but with 120 s for connect, read and write; the timeouts
     * again come after ServerSetting.apply, so they win over any it sets.
     */
    private static OkHttpClient initLongConnectTimeOkHttpinitClient(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(getHttpLoggingInterceptor());
        ServerSetting.apply(builder);
        builder.connectTimeout(120, TimeUnit.SECONDS);
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120,TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        OkHttpClient httpClient = builder.build();

        return httpClient;
    }

    @NonNull
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Request bodies carry tokens and credentials, so only the request line is logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }

    /**
     * Gson turns each response body into the bean type the interface method declares. Retrofit's
     * builder rejects a base URL that does not end in a slash, so host must end with one.
     */
    private static <T> T getApiService(String host, OkHttpClient httpClient, Class<T> tClass){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(tClass);
    }


    /**
     * Returns the same instance on every call; it never builds a new service.
     */
    public static UDataApis getUDataApis(){
        return uDataApis;
    }
}
