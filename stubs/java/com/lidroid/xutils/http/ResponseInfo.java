/*
 * Stands in for xUtils 2's answer (no registry serves xUtils 2): the body of the answer, as text.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;

    ResponseInfo(T result) {
        this.result = result;
    }
}
