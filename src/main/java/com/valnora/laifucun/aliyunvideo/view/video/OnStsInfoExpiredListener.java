/*
 * Lets a player report that its STS credentials have expired and obtain fresh ones.
 */
package com.valnora.laifucun.aliyunvideo.view.video;

import com.valnora.laifucun.aliyunvideo.sts.StsTokenInfo;

public interface OnStsInfoExpiredListener {

    /**
     * 当Sts过期时回调
     */
    void onTimeExpired();

    /**
     * 重新获取sts信息
     */
    StsTokenInfo refreshSts();
}
