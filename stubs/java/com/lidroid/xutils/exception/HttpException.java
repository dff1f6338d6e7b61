/*
 * Stands in for xUtils 2's HTTP failure (no registry serves xUtils 2): an I/O failure, or an answer
 * whose status is not 2xx (the message then starts with the status code).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
