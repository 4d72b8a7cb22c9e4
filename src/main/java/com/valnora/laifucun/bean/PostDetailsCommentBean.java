/*
 * Wraps a response whose list holds flat records of five text fields each. The nested type is
 * named InfoData even though it serves as the list's element type.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class PostDetailsCommentBean extends BaseResData {

    /**
     * This is typed List<InfoData>, not List<ListData> as in the sibling beans, so code written
     * against those element types does not compile against this one.
     */
    private List<InfoData> list;

    public List<InfoData> getList() {
        return list;
    }

    public void setList(List<InfoData> list) {
        this.list = list;
    }

    public static class InfoData {

        private String face;
        private String nickname;
        /**
         * The text field here is named contents, plural, while PingListBean.ListData uses content.
         */
        private String contents;
        private String create_time;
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

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
