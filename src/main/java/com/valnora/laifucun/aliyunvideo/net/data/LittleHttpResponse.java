package com.valnora.laifucun.aliyunvideo.net.data;

/**
 * The answers of the short-video requests; each carries its payload in data.
 */
public class LittleHttpResponse {

    /**
     * A user of the video service.
     */
    public static class LittleUserInfoResponse {
        public LittleUserInfo data;
    }

    /**
     * Credentials for uploading a cover image.
     */
    public static class LittleImageUploadAuthResponse {
        public ImageUploadAuth data;
    }

    /**
     * Fresh credentials for a video upload already under way.
     */
    public static class LittleVideoUploadAuthResponse {
        public VideoUploadAuth data;
    }

    /**
     * The app server's credentials for a new video upload.
     */
    public static class LittleVideoUploadAuthResponse1 {
        public VideoBean data;
    }

    /**
     * The answer to publishing an uploaded video.
     */
    public static class LittlePublishResponse {
    }

    public static class ImageUploadAuth {
        private String imageId;
        private String imageURL;
        private String uploadAddress;
        private String uploadAuth;

        public String getImageId() {
            return imageId;
        }

        public String getImageURL() {
            return imageURL;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }
    }

    public static class VideoUploadAuth {
        private String uploadAddress;
        private String uploadAuth;

        public String getUploadAddress() {
            return uploadAddress;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }
    }

    public static class LittleUserInfo {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
