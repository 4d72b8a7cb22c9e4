/*
 * Combines one InfoData holding a single sm text with a list of ListData rows of eight text values
 * each, on top of BaseResData. The two parts are set and read independently, so either can be null
 * while the other is filled.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ContentRankingListBean extends BaseResData {

    private InfoData info;
    private List<ListData> list;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String cover_url;
        private String face;
        private String title;
        private String nickname;
        /**
         * zan is text, so incrementing it locally means parsing: Integer.parseInt("41") + 1 gives
         * 42, and String.valueOf(42) is then stored back through setZan.
         */
        private String zan;
        /**
         * is_zan is a String rather than a boolean, so its state is read by comparing text with
         * equals; setIs_zan accepts any text without checking it.
         */
        private String is_zan;
        /**
         * pm is text, so sorting rows by it as strings places "10" before "2"; parse it when a
         * numeric order matters.
         */
        private String pm;
        private String article_id;

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public String getPm() {
            return pm;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }
    }

    public static class InfoData {

        private String sm;

        public String getSm() {
            return sm;
        }

        public void setSm(String sm) {
            this.sm = sm;
        }
    }
}
