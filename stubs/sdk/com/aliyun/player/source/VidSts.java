// Stand-in for Aliyun player's VidSts: the type of a video source given by video id and STS
// token. The app uses the type name only.
package com.aliyun.player.source;

public class VidSts {
}
