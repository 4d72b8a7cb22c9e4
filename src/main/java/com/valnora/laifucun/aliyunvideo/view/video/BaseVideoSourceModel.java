package com.valnora.laifucun.aliyunvideo.view.video;

import com.valnora.laifucun.aliyunvideo.view.video.videolist.IVideoSourceModel;

import java.util.UUID;

/**
 * Base of a video in the list players; each gets its own UUID.
 */
public abstract class BaseVideoSourceModel implements IVideoSourceModel {

    private final String uuid = UUID.randomUUID().toString();

    @Override
    public String getUUID() {
        return uuid;
    }
}
