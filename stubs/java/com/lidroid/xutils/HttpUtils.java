/*
 * Stands in for xUtils 2's HTTP client (no registry serves xUtils 2). It hands each request on to
 * OkHttp, with a client built through ServerSetting.apply, so the stand-in server setting is
 * honoured; callbacks arrive on the main thread.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.valvaria.landgrafpertz.common.retrofit.ServerSetting;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpUtils {
    private static OkHttpClient sharedClient;
    private static String sharedServer;

    private int connectTimeout;
    private int soTimeout;

    /** One client for all requests, built again when the server setting changes. */
    static synchronized OkHttpClient client() {
        String server = System.getProperty(ServerSetting.PROPERTY);
        if (sharedClient == null || (server == null ? sharedServer != null : !server.equals(sharedServer))) {
            sharedClient = ServerSetting.apply(new OkHttpClient.Builder()).build();
            sharedServer = server;
        }
        return sharedClient;
    }

    /** Connect timeout in milliseconds. */
    public HttpUtils configTimeout(int timeout) {
        this.connectTimeout = timeout;
        return this;
    }

    /** Read and write timeout in milliseconds. */
    public HttpUtils configSoTimeout(int timeout) {
        this.soTimeout = timeout;
        return this;
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   RequestCallBack<T> callBack) {
        OkHttpClient client = client();
        if (connectTimeout > 0 || soTimeout > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connectTimeout > 0) {
                builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            }
            if (soTimeout > 0) {
                builder.readTimeout(soTimeout, TimeUnit.MILLISECONDS)
                        .writeTimeout(soTimeout, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        return new HttpHandler<T>(client, method, url, params, callBack);
    }
}
