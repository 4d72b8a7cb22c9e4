/*
 * Wraps a response whose list holds flat records of eight text fields each, including the pair
 * zuo_x and zuo_y and a post_id.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class RedPacketMapBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        /**
         * zuo_y is declared before zuo_x, which has no effect on the accessors. Both are Strings,
         * so using them as numbers means parsing each, such as "30.5" to 30.5, and a null or blank
         * value makes that parse throw.
         */
        private String zuo_y;
        private String zuo_x;
        /**
         * status and post_type are unconstrained text, and this class neither lists nor checks
         * their values.
         */
        private String status;
        private String post_type;
        private String face;
        private String nickname;
        private String hong_title;
        /**
         * post_id is text, so matching it against another id must use equals.
         */
        private String post_id;

        public String getZuo_y() {
            return zuo_y;
        }

        public void setZuo_y(String zuo_y) {
            this.zuo_y = zuo_y;
        }

        public String getZuo_x() {
            return zuo_x;
        }

        public void setZuo_x(String zuo_x) {
            this.zuo_x = zuo_x;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPost_type() {
            return post_type;
        }

        public void setPost_type(String post_type) {
            this.post_type = post_type;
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

        public String getHong_title() {
            return hong_title;
        }

        public void setHong_title(String hong_title) {
            this.hong_title = hong_title;
        }

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }
    }
}
