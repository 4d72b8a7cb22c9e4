/*
 * Holds one InfoData under info alongside a list of InfoData, both of the same type, beneath the
 * BaseResData parent. The single entry and the list entries share fields, so code that renders one
 * can render the other. Unlike the comment type in MegaphoneCommentListBean, InfoData here has no
 * nested list and is not declared Serializable.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MegaphoneCommentMoreListBean extends BaseResData {

    /**
     * Null until setInfo runs and independent of list; either can be present without the other.
     */
    private InfoData info;
    private List<InfoData> list;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public List<InfoData> getList() {
        return list;
    }

    public void setList(List<InfoData> list) {
        this.list = list;
    }

    /**
     * Holds a second display name in to_nickname beside nickname, both kept as plain strings.
     */
    public static class InfoData {
        private String comment_id;
        private String user_id;
        private String nickname;
        private String to_nickname;
        private String face;
        private String content;
        private String create_time;
        /**
         * zong_count is text; using it as a count needs parsing, which throws on non-numeric text.
         */
        private String zong_count;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTo_nickname() {
            return to_nickname;
        }

        public void setTo_nickname(String to_nickname) {
            this.to_nickname = to_nickname;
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

        public String getZong_count() {
            return zong_count;
        }

        public void setZong_count(String zong_count) {
            this.zong_count = zong_count;
        }
    }
}
