/*
 * Holds a list of comments where each InfoData can carry a hui list of further InfoData, so nested
 * entries use the same type as top-level ones. The class sets no depth limit; walking the tree
 * means recursing through getHui, and a null hui marks an entry with no nested list. InfoData is
 * Serializable, so serializing one entry also writes every entry nested under it.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class MegaphoneCommentListBean extends BaseResData {

    private List<InfoData> list;

    public List<InfoData> getList() {
        return list;
    }

    public void setList(List<InfoData> list) {
        this.list = list;
    }

    /**
     * With no serialVersionUID the default id comes from the class shape, so changing any field
     * breaks reading back earlier serialized comments.
     */
    public static class InfoData implements Serializable {
        private String comment_id;
        private String user_id;
        private String nickname;
        private String face;
        private String content;
        private String create_time;
        /**
         * is_zan and gengduo are text, so state checks on them compare strings.
         */
        private String is_zan;
        private String gengduo;
        private String to_nickname;
        /**
         * Serializing an entry needs the runtime List implementation here to be Serializable too,
         * or writing throws NotSerializableException.
         */
        private List<InfoData> hui;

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

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public String getGengduo() {
            return gengduo;
        }

        public void setGengduo(String gengduo) {
            this.gengduo = gengduo;
        }

        public String getTo_nickname() {
            return to_nickname;
        }

        public void setTo_nickname(String to_nickname) {
            this.to_nickname = to_nickname;
        }

        /**
         * Returns the live nested list; adding to it changes this entry's children.
         */
        public List<InfoData> getHui() {
            return hui;
        }

        public void setHui(List<InfoData> hui) {
            this.hui = hui;
        }
    }
}
