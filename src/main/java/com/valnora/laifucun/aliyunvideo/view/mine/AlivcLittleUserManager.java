package com.valnora.laifucun.aliyunvideo.view.mine;

import android.content.Context;

import com.valnora.laifucun.aliyunvideo.net.HttpEngine;
import com.valnora.laifucun.aliyunvideo.net.LittleHttpManager;
import com.valnora.laifucun.aliyunvideo.net.data.LittleHttpResponse;

/**
 * The user under which videos are uploaded to and published on Aliyun's video service. init asks
 * the service for one and reports to the OnRequestInitUserCallback; while an upload runs the user
 * must not change (setAllowChangeUser).
 */
public class AlivcLittleUserManager {

    private static AlivcLittleUserManager instance;

    private LittleHttpResponse.LittleUserInfo userInfo;
    private OnRequestInitUserCallback mRequestInitUserCallback;
    private boolean allowChangeUser = true;

    public static synchronized AlivcLittleUserManager getInstance() {
        if (instance == null) {
            instance = new AlivcLittleUserManager();
        }
        return instance;
    }

    public void init(Context context) {
        LittleHttpManager.getInstance().requestRandomUser(new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleUserInfoResponse>() {
            @Override
            public void onResponse(boolean result, String message, LittleHttpResponse.LittleUserInfoResponse response) {
                // While an upload runs the user it was started under is kept.
                if (result && allowChangeUser) {
                    userInfo = response.data;
                }
                if (mRequestInitUserCallback != null) {
                    if (result) {
                        mRequestInitUserCallback.onSuccess();
                    } else {
                        mRequestInitUserCallback.onFailure(message);
                    }
                }
            }
        });
    }

    /**
     * The user init got; an empty one (no token) until init has succeeded.
     */
    public LittleHttpResponse.LittleUserInfo getUserInfo(Context context) {
        if (userInfo == null) {
            return new LittleHttpResponse.LittleUserInfo();
        }
        return userInfo;
    }

    public void setmRequestInitUserCallback(OnRequestInitUserCallback callback) {
        mRequestInitUserCallback = callback;
    }

    public void setAllowChangeUser(boolean allowChangeUser) {
        this.allowChangeUser = allowChangeUser;
    }

    public interface OnRequestInitUserCallback {
        void onSuccess();

        void onFailure(String errorMsg);
    }
}
