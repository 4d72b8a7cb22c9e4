/*
 * Carries one InfoData object beside the BaseResData fields. InfoData holds seven text values
 * behind pass-through accessors with no parsing, so the version and every flag stay strings.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class UpdataApkBean extends BaseResData {

    /**
     * Stays null until setInfo runs, so readers must check it before reaching the nested fields.
     */
    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        /**
         * Kept as a string, so comparing two versions means parsing them first: as strings "10"
         * sorts before "9".
         */
        private String version;
        /**
         * is_updates, is_url and is_ben are strings rather than booleans, so callers test them by
         * their text.
         */
        private String is_updates;
        private String is_url;
        private String is_ben;
        private String intro;
        private String web_url;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getIs_updates() {
            return is_updates;
        }

        public void setIs_updates(String is_updates) {
            this.is_updates = is_updates;
        }

        public String getIs_url() {
            return is_url;
        }

        public void setIs_url(String is_url) {
            this.is_url = is_url;
        }

        public String getIs_ben() {
            return is_ben;
        }

        public void setIs_ben(String is_ben) {
            this.is_ben = is_ben;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
