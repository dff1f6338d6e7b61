/*
 * Stands in for xUtils 2's running request (no registry serves xUtils 2). It hands the request to
 * OkHttp: the query-string parameters go into the URL, the body parameters of a POST into a form
 * body; the answer's text (or the failure) goes to the callback on the main thread, through a
 * Handler on the main Looper. A status outside 2xx is a failure.
 */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpHandler<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Sends the request with the client; params may be null. */
    public HttpHandler(OkHttpClient client, HttpRequest.HttpMethod method, String url,
                       RequestParams params, final RequestCallBack<T> callBack) {
        Request request;
        try {
            request = request(method, url, params);
        } catch (IOException | IllegalArgumentException e) {
            fail(callBack, new HttpException(e), e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e), e.getMessage());
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                final String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                }
                if (!response.isSuccessful()) {
                    // On an answer outside 2xx, msg here is the response body text, whereas xUtils
                    // 2 passes the exception's own message, which is the status reason phrase.
                    fail(callBack, new HttpException(response.code() + " " + response.message()), text);
                    return;
                }
                final ResponseInfo<T> responseInfo = new ResponseInfo<T>((T) text);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(responseInfo);
                    }
                });
            }
        });
    }

    private static Request request(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws IOException {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        FormBody.Builder form = new FormBody.Builder(
                Charset.forName(params == null ? "UTF-8" : params.charset));
        String contentType = null;
        if (params != null) {
            for (String[] param : params.queryStringParams) {
                urlBuilder.addQueryParameter(param[0], param[1]);
            }
            for (String[] param : params.bodyParams) {
                form.add(param[0], param[1] == null ? "" : param[1]);
            }
            contentType = params.contentType;
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        if (method == HttpRequest.HttpMethod.POST) {
            RequestBody body = form.build();
            if (contentType != null) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                body = RequestBody.create(MediaType.parse(contentType), buffer.readByteArray());
            }
            builder.post(body);
        }
        return builder.build();
    }

    private void fail(final RequestCallBack<T> callBack, final HttpException error, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
