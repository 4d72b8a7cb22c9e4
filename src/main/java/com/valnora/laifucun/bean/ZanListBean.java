/*
 * Carries a list of ListData rows beside the BaseResData fields. Each row holds seven strings
 * passed through plain getters and setters with no checks or conversion.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ZanListBean extends BaseResData {

    /**
     * getList returns this same list object, not a copy, and null until setList is called.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        /**
         * face and photo are separate fields, and setting one leaves the other untouched.
         */
        private String face;
        private String photo;
        private String nickname;
        private String create_time;
        /**
         * type is text, so callers branch on its string value; nothing here limits what it may
         * hold.
         */
        private String type;
        private String user_id;
        /**
         * article_id and user_id are strings, so they are compared with equals rather than ==.
         */
        private String article_id;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }
    }
}
