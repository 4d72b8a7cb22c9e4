/*
 * Contract for a playable item: its source type, a UrlSource or VidSts player source, an id and a
 * first-frame string.
 */
package com.valnora.laifucun.aliyunvideo.view.video.videolist;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public interface IVideoSourceModel {
    VideoSourceType getSourceType();

    UrlSource getUrlSource();

    VidSts getVidStsSource();

    String getUUID();

    String getFirstFrame();
}
