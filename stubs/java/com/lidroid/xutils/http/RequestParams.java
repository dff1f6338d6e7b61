/*
 * Stands in for xUtils 2's request parameters (no registry serves xUtils 2): query-string
 * parameters go into the URL, body parameters into a form body in the charset given (UTF-8 by
 * default), sent with the content type given, if any.
 */
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    final String charset;
    final List<String[]> queryStringParams = new ArrayList<String[]>();
    final List<String[]> bodyParams = new ArrayList<String[]>();
    String contentType;

    public RequestParams() {
        this("UTF-8");
    }

    public RequestParams(String charset) {
        this.charset = charset;
    }

    public void addQueryStringParameter(String name, String value) {
        queryStringParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
