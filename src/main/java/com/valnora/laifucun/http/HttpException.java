package com.valnora.laifucun.http;

/**
 * Thrown when a request's parameters can't be turned into its query.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
