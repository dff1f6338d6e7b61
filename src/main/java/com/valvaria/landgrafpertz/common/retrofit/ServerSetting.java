package com.valvaria.landgrafpertz.common.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the app's HTTP clients at another server: the system property
 * {@value #PROPERTY} ("http://127.0.0.1:port"). When it is set, every request keeps its path and
 * query but goes to that scheme, host and port, with the host it was meant for in the header
 * {@value #HEADER_HOST}. Without it the code's own hosts stay.
 */
public class ServerSetting implements Interceptor {
    public static final String PROPERTY = "landgrafpertz.server";
    public static final String HEADER_HOST = "X-Original-Host";

    private final HttpUrl server;

    private ServerSetting(HttpUrl server) {
        this.server = server;
    }

    /**
     * Adds the rewriting interceptor to the builder when the setting is present.
     */
    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        String value = System.getProperty(PROPERTY);
        if (value != null && value.length() > 0) {
            builder.addInterceptor(new ServerSetting(HttpUrl.get(value)));
        }
        return builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        HttpUrl target = url.newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(target)
                .header(HEADER_HOST, url.host())
                .build());
    }
}
