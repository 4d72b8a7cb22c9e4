/*
 * Holds a single InfoData with url, title, content and face, all as text.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class ShareBean extends BaseResData {

    /**
     * Null until set, and every share field is read through it, so a null info must be checked
     * before calling getUrl or the others.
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
         * url is a plain String that is never parsed or checked, so a malformed value only fails
         * at the point where a caller uses it.
         */
        private String url;
        private String title;
        private String content;
        private String face;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
