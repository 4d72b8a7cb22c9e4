/*
 * Holds one InfoData record of six String fields, each set and read through a plain accessor. The
 * outer bean only wraps that record. Nothing is parsed or validated, so every value reaches
 * callers exactly as it was set.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class FaxianHotArticleBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        /**
         * All six fields are Strings and default to null; a numeric-looking views value or a
         * create_time must be parsed by the caller, which also has to handle null or non-numeric
         * text.
         */
        private String article_id;
        private String cate;
        private String title;
        private String create_time;
        private String views;
        private String photo;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
