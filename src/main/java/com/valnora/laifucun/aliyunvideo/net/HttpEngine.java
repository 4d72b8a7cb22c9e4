package com.valnora.laifucun.aliyunvideo.net;

/**
 * The short-video part's requests answer through HttpResponseResultCallback.
 */
public class HttpEngine {

    /**
     * result tells success; message is the server's or the error's text; response the parsed
     * answer.
     */
    public interface HttpResponseResultCallback<T> {
        void onResponse(boolean result, String message, T response);
    }
}
