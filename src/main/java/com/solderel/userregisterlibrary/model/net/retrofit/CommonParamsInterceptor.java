/*
 * Adds common headers, query parameters and form fields to each request before passing it on, with
 * the values coming from three abstract hooks. Headers are added to every request. Query
 * parameters are added only to GET requests. Fields are merged only into POST bodies that are form
 * or multipart bodies. A hook that returns null or an empty map leaves its part of the request as
 * it was. Other methods and other body types get the headers and nothing else.
 */
package com.solderel.userregisterlibrary.model.net.retrofit;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class CommonParamsInterceptor implements Interceptor {
//    Dispatcher  分发器
//    Interceptor  拦截器
//    RequestBody  (内容类型和请求体)
//    ResponseBody (内容类型和内容长度和源)
//    Call
//    RealCall
//    AsyncCall

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Starts from a copy of the request's current headers, so existing headers are kept.
        Headers.Builder headeBuilder = request.headers().newBuilder();

        Map<String, String> headerMap = getHeaderMap();
        if (headerMap != null && !headerMap.isEmpty()) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                // add appends, so a common header whose name is already present sends both values
                // rather than replacing the old one.
                headeBuilder.add(entry.getKey(), entry.getValue());
            }
            builder.headers(headeBuilder.build());
        }

        if ("GET".equals(request.method())) {
            HttpUrl.Builder httpBuilder = request.url().newBuilder();

            Map<String, String> requestParamMap = getQueryParamMap();
            if (requestParamMap != null && !requestParamMap.isEmpty()) {
                for (Map.Entry<String, String> entry : requestParamMap.entrySet()) {
                    // addQueryParameter appends too: a URL with page=1 and a common page=2 ends up
                    // carrying both.
                    httpBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                builder.url(httpBuilder.build());
            }

        } else if ("POST".equals(request.method())) {
            RequestBody body = request.body();

            if (body != null && body instanceof FormBody) {
                FormBody oldFormBody = (FormBody) body;
                // Because this is a HashMap, a field name that appears twice keeps only its last
                // value (a=1 and a=2 become a=2), and field order is lost. This only takes effect
                // when the hook returns a map.
                Map<String, String> oldFormBodyParamMap = new HashMap<>();
                int size = oldFormBody.size();
                for (int i = 0; i < size; i++) {
                    String key = oldFormBody.name(i);
                    String value = oldFormBody.value(i);
                    oldFormBodyParamMap.put(key, value);
                }
                Map<String, String> formBodyParamMap = getFormBodyParamMap();
                // An empty but non-null map still causes the body to be rebuilt, so the collapsing
                // and reordering above still apply.
                if (formBodyParamMap != null) {
                    // putAll lets common fields win on a shared key: a request token=a plus a
                    // common token=b gives token=b.
                    oldFormBodyParamMap.putAll(formBodyParamMap);

                    FormBody.Builder formBodyBuilder = new FormBody.Builder();
                    for (Map.Entry<String, String> entry : oldFormBodyParamMap.entrySet()) {
                        formBodyBuilder.add(entry.getKey(), entry.getValue());
                    }
                    builder.method(request.method(), formBodyBuilder.build());
                }

            } else if (body != null && body instanceof MultipartBody) {
                MultipartBody oldMultipartBody = (MultipartBody) body;
                // The new body is always of type multipart/form-data, whatever type the old body
                // had.
                MultipartBody.Builder newMultipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                Map<String, String> formBodyParamMap = getFormBodyParamMap();
                if (formBodyParamMap != null) {
                    for (Map.Entry<String, String> entry : formBodyParamMap.entrySet()) {
                        // Common fields come before the original parts and override nothing, so a
                        // shared name is sent twice.
                        newMultipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                    }
                }
                List<MultipartBody.Part> oldParts = oldMultipartBody.parts();
                for (MultipartBody.Part part : oldParts) {
                    newMultipartBuilder.addPart(part);
                }
                builder.post(newMultipartBuilder.build());
            }
        }

        Request build = builder.build();
        return chain.proceed(build);
    }

    /**
     * Called only for GET requests, once per intercepted call.
     */
    public abstract Map<String, String> getQueryParamMap();

    /**
     * Called only for POST requests whose body is a form or multipart body.
     */
    public abstract Map<String, String> getFormBodyParamMap();

    /**
     * Called for every request.
     */
    public abstract Map<String, String> getHeaderMap();
}
