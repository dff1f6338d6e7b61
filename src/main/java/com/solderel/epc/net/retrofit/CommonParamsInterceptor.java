/*
 * OkHttp interceptor that merges shared parameters, supplied by a subclass through three abstract
 * map getters, into each outgoing request before passing it on. Headers are added to any request;
 * the query map is applied only to GET, and the form map only to POST bodies that are form-encoded
 * or multipart. Other methods and other body types get only the headers.
 */
package com.solderel.epc.net.retrofit;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        /**
         * 添加公共header,自己检查接口所需要的公共header加在此处.
         */
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // A null or empty map leaves the headers untouched; add appends, so a name already present
        // ends up with two values.
        Map<String, String> headerMap = getHeaderMap();
        if (headerMap != null && !headerMap.isEmpty()) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                headersBuilder.add(entry.getKey(), entry.getValue());
            }
            builder.headers(headersBuilder.build());
        }
        /**
         * 添加公共QueryParam
         */
        if ("GET".equals(request.method())) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            Map<String, String> queryParamMap = getQueryParamMap();
            if (queryParamMap != null && !queryParamMap.isEmpty()) {
                for (Map.Entry<String, String> entry : queryParamMap.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                builder.url(urlBuilder.build());
            }
        } else if ("POST".equals(request.method())) {
            /**
             * 添加公共FormBody参数
             */
            RequestBody requestBody = request.body();
            if (requestBody != null && requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                // Original fields go into a HashMap first so common params with the same name
                // overwrite them: body a=1,b=2 with common b=9,c=3 becomes a=1,b=9,c=3, in HashMap
                // order rather than the original order, and names repeated in the body keep only
                // their last value.
                Map map = new HashMap<>();
                int size = formBody.size();
                for (int i = 0; i < size; i++) {
                    map.put(formBody.name(i), formBody.value(i));
                }
                Map<String, String> paramsMap = getFormBodyParamMap();
                // With a null map the original body is sent unchanged.
                if (paramsMap != null) {
                    map.putAll(paramsMap);
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        bodyBuilder.add((String) entry.getKey(), (String) entry.getValue());
                    }
                    builder.method(request.method(), bodyBuilder.build());
                }
            } else if (requestBody != null && requestBody instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody) requestBody;
                // Common fields are written before the original parts, and the rebuilt body is
                // always of type FORM.
                MultipartBody.Builder multipartBuider = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for(Map.Entry<String, String> entry : getFormBodyParamMap().entrySet()){
                    multipartBuider.addFormDataPart(entry.getKey(),entry.getValue());
                }
                for (MultipartBody.Part part : multipartBody.parts()) {
                    multipartBuider.addPart(part);
                }
                builder.post(multipartBuider.build());
            }

        }
        Response response = chain.proceed(builder.build());
        return response;
    }

    /**
     * Called on each POST whose body is a form or multipart body.
     */
    public abstract Map<String, String> getFormBodyParamMap();

    public abstract Map<String, String> getQueryParamMap();

    public abstract Map<String, String> getHeaderMap();
}
