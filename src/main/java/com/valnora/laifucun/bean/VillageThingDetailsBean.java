/*
 * Carries two nested objects beside the BaseResData fields: InfoData with eight strings and
 * UserData with four. The two are set and read independently, so either can be null while the
 * other is filled. Each nested field passes through its getter and setter unchanged.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class VillageThingDetailsBean extends BaseResData {

    /**
     * Both info and user start null, and a caller must check each one before reading its fields.
     */
    private InfoData info;
    private UserData user;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public UserData getUser() {
        return user;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public static class InfoData {

        private String user_id;
        private String title;
        private String details;
        /**
         * views is a string, so incrementing it means parsing, adding and setting the new text
         * back.
         */
        private String views;
        private String nickname;
        /**
         * is_station is text, not a boolean, so callers compare its string value.
         */
        private String is_station;
        private String create_time;
        private String photo;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIs_station() {
            return is_station;
        }

        public void setIs_station(String is_station) {
            this.is_station = is_station;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    /**
     * Holds four strings. zan_count is not changed when is_zan is set, so a caller that flips one
     * must set the other itself.
     */
    public static class UserData {

        private String face;
        private String comment;
        private String zan_count;
        private String is_zan;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getZan_count() {
            return zan_count;
        }

        public void setZan_count(String zan_count) {
            this.zan_count = zan_count;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }
    }
}
