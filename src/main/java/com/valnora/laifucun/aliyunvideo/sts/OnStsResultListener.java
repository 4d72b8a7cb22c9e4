package com.valnora.laifucun.aliyunvideo.sts;

/**
 * The outcome of StsInfoManager.refreshStsToken.
 */
public interface OnStsResultListener {
    void onSuccess(StsTokenInfo tokenInfo);

    void onFail();
}
