// Stand-in for Aliyun player's UrlSource: the type of a video source given by URL. The app uses
// the type name only.
package com.aliyun.player.source;

public class UrlSource {
}
