package com.valnora.laifucun.aliyunvideo.view.publish;

/**
 * Told by AlivcVideoPublishView when an upload's credentials run out, so fresh ones can be handed
 * back through refreshImageUploadAuthInfo / refreshVideoAuth.
 */
public interface OnAuthInfoExpiredListener {
    void onImageAuthInfoExpired();

    void onVideoAuthInfoExpired(String videoId);
}
