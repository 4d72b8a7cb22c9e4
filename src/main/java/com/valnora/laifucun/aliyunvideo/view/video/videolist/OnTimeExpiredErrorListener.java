/*
 * Single-method callback, so a lambda or anonymous class can implement it.
 */
package com.valnora.laifucun.aliyunvideo.view.video.videolist;

/**
 * 阿里云鉴权过期错误
 */
public interface OnTimeExpiredErrorListener {
    void onTimeExpiredError();
}
