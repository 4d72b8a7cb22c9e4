/*
 * Holds one detail response: a single DetailBean and a comment_list of CommentListBean entries,
 * each with nickname, face, content and create_time. The detail's ping_num and the size of
 * comment_list are separate values; nothing here keeps them equal. The nested RandsBean declares
 * no fields, so an instance of it carries no data.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class NewsDetailsBean extends BaseResData {

    /**
     * A single object that is null until setDetail runs, so callers must check it before reading
     * its fields.
     */
    private DetailBean detail;
    /**
     * comment_list may be null or empty; getComment_list returns the stored reference, not a copy.
     */
    private List<CommentListBean> comment_list;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    public static class DetailBean {
        private String title;
        /**
         * photo here is a single String, whereas some other beans in this package hold photo
         * lists.
         */
        private String photo;
        private String details;
        /**
         * fx_url is stored as given; no URL format check is made.
         */
        private String fx_url;
        private String create_time;
        /**
         * views, zan and ping_num are Strings, so a caller adding one to a count must parse it,
         * then format the result back.
         */
        private String views;
        private String zan;
        private String ping_num;
        /**
         * is_click is a String, not a boolean; callers compare its text.
         */
        private String is_click;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getFx_url() {
            return fx_url;
        }

        public void setFx_url(String fx_url) {
            this.fx_url = fx_url;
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

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getPing_num() {
            return ping_num;
        }

        public void setPing_num(String ping_num) {
            this.ping_num = ping_num;
        }

        public String getIs_click() {
            return is_click;
        }

        public void setIs_click(String is_click) {
            this.is_click = is_click;
        }
    }

    public static class CommentListBean {
        private String nickname;
        private String face;
        private String content;
        /**
         * create_time is text in whatever form it was set; no parsing happens here.
         */
        private String create_time;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    public static class RandsBean {
    }
}
