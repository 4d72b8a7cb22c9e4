package com.valnora.laifucun.aliyunvideo.sts;

/**
 * A temporary (STS) token of Aliyun's video service, with which the player may fetch videos by
 * id. Nothing here reads its parts.
 */
public class StsTokenInfo {
}
