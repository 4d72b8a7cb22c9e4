package com.valnora.laifucun.aliyunvideo.sts;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in: the STS token comes from Aliyun's video service, which can't be had here, so
 * refreshStsToken always ends in onFail (on the main thread).
 */

/**
 * Keeps the STS token of Aliyun's video service.
 */
public class StsInfoManager {

    private static StsInfoManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized StsInfoManager getInstance() {
        if (instance == null) {
            instance = new StsInfoManager();
        }
        return instance;
    }

    public void refreshStsToken(final OnStsResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail();
            }
        });
    }
}
