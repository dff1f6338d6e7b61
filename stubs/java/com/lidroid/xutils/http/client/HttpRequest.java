/*
 * Stands in for xUtils 2's request class (no registry serves xUtils 2); only its method names are
 * used.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    private HttpRequest() {
    }

    public enum HttpMethod {
        GET, POST
    }
}
