/*
 * Four source kinds; IVideoSourceModel.getSourceType returns one of them.
 */
package com.valnora.laifucun.aliyunvideo.view.video.videolist;

public enum VideoSourceType {
    TYPE_URL,
    TYPE_STS,
    TYPE_LIVE,
    /**
     * 错误，不显示视频播放框
     */
    TYPE_ERROR_NOT_SHOW
}
