/*
 * Carries a post detail response made of an info record and a ling_list whose entries each hold
 * only a face value. InfoData is the only part that implements Serializable, so it alone can go
 * through Java serialization, and the outer object and LingListData cannot. Every value in
 * InfoData, counts and flags included, is a String, so numeric and yes/no checks need parsing or
 * string comparison in the caller.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class PostDetailsBean extends BaseResData {

    /**
     * This is null until setInfo runs, so a reader must check it before touching any of the
     * record's fields.
     */
    private InfoData info;
    /**
     * ling_list keeps its underscore name, so its accessors are getLing_list and setLing_list. The
     * list reference is stored and returned as is.
     */
    private List<LingListData> ling_list;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public List<LingListData> getLing_list() {
        return ling_list;
    }

    public void setLing_list(List<LingListData> ling_list) {
        this.ling_list = ling_list;
    }

    /**
     * Declares no serialVersionUID, so the JVM computes one from the class shape. Adding, removing
     * or retyping a field changes that value, and copies serialized earlier then fail to read
     * back. Every field is a String, which is itself Serializable, so the whole record serializes
     * without extra work.
     */
    public static class InfoData implements Serializable {

        private String user_id;
        private String vx_name;
        private String url;
        /**
         * is_video is text rather than a boolean, so any check has to compare the string, and a
         * null value counts as neither true nor false.
         */
        private String is_video;
        private String video_id;
        private String face;
        private String nickname;
        /**
         * count and count_all are two text counts with no check that one stays within the other,
         * so parse both before comparing them.
         */
        private String count;
        private String count_all;
        private String details;
        /**
         * ping_num and zan_num are numeric-looking Strings. Changing one locally means parse, add
         * and format back, so "7" becomes "8".
         */
        private String ping_num;
        private String zan_num;
        private String article_title;
        /**
         * is_guan and zan_status are flag-like Strings, and this class neither defines nor checks
         * their allowed values.
         */
        private String is_guan;
        private String zan_status;
        private String status;
        /**
         * Like the other amounts, money is text, and this class does not relate it to status or
         * post_type.
         */
        private String money;
        private String post_type;
        private String photo;
        private String title;
        private String mobile;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getVx_name() {
            return vx_name;
        }

        public void setVx_name(String vx_name) {
            this.vx_name = vx_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIs_video() {
            return is_video;
        }

        public void setIs_video(String is_video) {
            this.is_video = is_video;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount_all() {
            return count_all;
        }

        public void setCount_all(String count_all) {
            this.count_all = count_all;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getPing_num() {
            return ping_num;
        }

        public void setPing_num(String ping_num) {
            this.ping_num = ping_num;
        }

        public String getZan_num() {
            return zan_num;
        }

        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public String getIs_guan() {
            return is_guan;
        }

        public void setIs_guan(String is_guan) {
            this.is_guan = is_guan;
        }

        public String getZan_status() {
            return zan_status;
        }

        public void setZan_status(String zan_status) {
            this.zan_status = zan_status;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPost_type() {
            return post_type;
        }

        public void setPost_type(String post_type) {
            this.post_type = post_type;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Holds only face. Entries of this type come in through ling_list, and nothing links an entry
     * back to InfoData.
     */
    public static class LingListData {

        private String face;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
