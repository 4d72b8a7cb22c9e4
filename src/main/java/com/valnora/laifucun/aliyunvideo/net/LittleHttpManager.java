package com.valnora.laifucun.aliyunvideo.net;

import android.os.Handler;
import android.os.Looper;

import com.valnora.laifucun.aliyunvideo.net.data.LittleHttpResponse;
import com.valnora.laifucun.aliyunvideo.net.data.VideoBean;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in: the short-video requests go to Aliyun's video service and to upload credentials that
 * can't be had here, so every request answers, on the main thread, with result false and the
 * message NO_SERVICE. requestVideoUploadAuth_laifucun's caller reads response.data.getInfo()
 * whatever the result, so that answer carries an empty VideoBean.
 */

/**
 * The short-video part's requests; answers arrive on the main thread.
 */
public class LittleHttpManager {

    /**
     * The request for a user of the video service (see AlivcLittleUserManager).
     */
    public static final String URL_RANDOM_USER = "https://alivc-demo.aliyuncs.com/user/randomUser";

    private static final String NO_SERVICE = "视频服务不可用";

    private static LittleHttpManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Answers not yet delivered, by request url, so cancelRequest can drop them.
     */
    private final Map<String, Runnable> pending = new HashMap<>();

    public static synchronized LittleHttpManager getInstance() {
        if (instance == null) {
            instance = new LittleHttpManager();
        }
        return instance;
    }

    /**
     * Drops the answer of the request to url, if it has not arrived yet.
     */
    public void cancelRequest(String url) {
        Runnable r = pending.remove(url);
        if (r != null) {
            handler.removeCallbacks(r);
        }
    }

    public void requestRandomUser(HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleUserInfoResponse> callback) {
        fail(URL_RANDOM_USER, callback, null);
    }

    public void requestImageUploadAuth(HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleImageUploadAuthResponse> callback) {
        fail(null, callback, null);
    }

    public void refreshVideoUploadAuth(String videoId, HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleVideoUploadAuthResponse> callback) {
        fail(null, callback, null);
    }

    public void videoPublish(String token, String videoId, String coverUrl, String title, String description, String tags,
                             float duration, long size, int cateId, String userData,
                             HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittlePublishResponse> callback) {
        fail(null, callback, null);
    }

    /**
     * Upload credentials for a new video from the app's own server.
     */
    public void requestVideoUploadAuth_laifucun(String type, String fileName, String describe,
                                                HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleVideoUploadAuthResponse1> callback) {
        LittleHttpResponse.LittleVideoUploadAuthResponse1 response = new LittleHttpResponse.LittleVideoUploadAuthResponse1();
        response.data = new VideoBean();
        response.data.setInfo(new VideoBean.InfoBean());
        fail(null, callback, response);
    }

    private <T> void fail(final String url, final HttpEngine.HttpResponseResultCallback<T> callback, final T response) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (url != null && pending.get(url) == this) {
                    pending.remove(url);
                }
                callback.onResponse(false, NO_SERVICE, response);
            }
        };
        if (url != null) {
            pending.put(url, r);
        }
        handler.post(r);
    }
}
