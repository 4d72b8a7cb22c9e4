package com.valnora.laifucun.aliyunvideo.net.data;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.valnora.laifucun.aliyunvideo.view.video.BaseVideoSourceModel;
import com.valnora.laifucun.aliyunvideo.view.video.videolist.VideoSourceType;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;

/**
 * Videos as the list players take them.
 */
public class LittleMineVideoInfo {

    /**
     * One video: played from its URL, its cover shown until it plays, and the post it belongs to
     * (item) for the buttons around it. Only a video whose censor status is "success" is shown.
     */
    public static class VideoListBean extends BaseVideoSourceModel {
        private String fileUrl;
        private String videoId;
        private String coverUrl;
        private String censorStatus;
        private HomeNewTongchengListBean.InfoData item;

        public VideoListBean(String fileUrl, String videoId) {
            this.fileUrl = fileUrl;
            this.videoId = videoId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCensorStatus(String censorStatus) {
            this.censorStatus = censorStatus;
        }

        public HomeNewTongchengListBean.InfoData getItem() {
            return item;
        }

        public void setItem(HomeNewTongchengListBean.InfoData item) {
            this.item = item;
        }

        @Override
        public VideoSourceType getSourceType() {
            return "success".equals(censorStatus) ? VideoSourceType.TYPE_URL : VideoSourceType.TYPE_ERROR_NOT_SHOW;
        }

        /**
         * The stand-in UrlSource type holds no address; the players here play getFileUrl().
         */
        @Override
        public UrlSource getUrlSource() {
            return new UrlSource();
        }

        /**
         * These videos are played by URL, never by id and STS token.
         */
        @Override
        public VidSts getVidStsSource() {
            return null;
        }

        @Override
        public String getFirstFrame() {
            return coverUrl;
        }
    }
}
