/*
 * Maps each quality level to the short code passed to its constructor; getValue returns that code,
 * so PLAY.getValue() yields "FD".
 */
package com.valnora.laifucun.aliyunvideo.view.video.videolist;

public enum VideoQuality {
    /**
     * 默认，原画
     */
    DEFAULT("OD"),
    /**
     * 缓存下载 标清
     */
    DOWNLOAD("LD"),
    /**
     * 播放 流畅
     */
    PLAY("FD");

    private String mValue;

    private VideoQuality(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
