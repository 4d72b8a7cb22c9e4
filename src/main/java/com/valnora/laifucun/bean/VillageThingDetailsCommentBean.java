/*
 * Carries a list of ListBean rows beside the BaseResData fields. Each row holds six strings passed
 * through plain getters and setters.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class VillageThingDetailsCommentBean extends BaseResData {

    /**
     * getList returns this same list object, null until set, so callers guard before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String face;
        private String nickname;
        private String content;
        private String create_time;
        /**
         * sex is text, so callers branch on its string value; nothing here limits what it may
         * hold.
         */
        private String sex;
        /**
         * user_id is kept as a string and is compared with equals.
         */
        private String user_id;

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
