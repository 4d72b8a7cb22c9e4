package com.valnora.laifucun.aliyunvideo.constants;

/**
 * Settings of the short-video part.
 */
public class LittleVideoParamConfig {
    /**
     * Sub-folder (under the app's video folder) that composed videos are written to.
     */
    public static final String DIR_COMPOSE = "compose/";
}
