/*
 * Holds a list of ListData rows, each with an article_id, nickname, face, details text, a photo
 * list, and several count and flag strings. Nothing here ties is_video to the photo list; both are
 * returned as stored.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MyVillageNewListBean extends BaseResData {

    /**
     * Null until setList runs; the getter returns the stored reference.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {
        private String article_id;
        private String nickname;
        private String face;
        private String details;
        /**
         * The only list-valued field in a row. It may be null or empty, and no check here guards
         * against either before use.
         */
        private List<String> photo;
        /**
         * zan and ping_count are Strings; a missing value stays null rather than zero.
         */
        private String zan;
        private String ping_count;
        private String province_city;
        /**
         * is_video is a String, so callers test it by text comparison; no set of values is defined
         * here.
         */
        private String is_video;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getPing_count() {
            return ping_count;
        }

        public void setPing_count(String ping_count) {
            this.ping_count = ping_count;
        }

        public String getProvince_city() {
            return province_city;
        }

        public void setProvince_city(String province_city) {
            this.province_city = province_city;
        }

        public String getIs_video() {
            return is_video;
        }

        public void setIs_video(String is_video) {
            this.is_video = is_video;
        }
    }
}
