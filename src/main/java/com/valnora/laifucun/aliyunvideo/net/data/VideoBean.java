package com.valnora.laifucun.aliyunvideo.net.data;

/**
 * The app server's answer to a video upload-auth request: the new video's id and where and how to
 * upload it.
 */
public class VideoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String videoId;
        private String uploadAddress;
        private String uploadAuth;

        public String getVideoId() {
            return videoId;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }
    }
}
