/*
 * Holds a list of ListData rows, each with face, nickname, create_time, an is_guan value and
 * user_id, all as strings. Only the list is added to BaseResData.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class GuanListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String face;
        private String nickname;
        /**
         * The time is kept as the raw string, with no parsing or formatting applied.
         */
        private String create_time;
        /**
         * A flag kept as a string, so callers test it by string comparison; writing it as
         * literal.equals(value) avoids a NullPointerException when it is unset.
         */
        private String is_guan;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_guan() {
            return is_guan;
        }

        public void setIs_guan(String is_guan) {
            this.is_guan = is_guan;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
