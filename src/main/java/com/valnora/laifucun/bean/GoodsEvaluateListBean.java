/*
 * Carries a list of ListData entries, each a flat set of four Strings. The list is null until
 * setList is called and is returned by reference, so changes made through getList show up in this
 * bean.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class GoodsEvaluateListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String nickname;
        /**
         * create_time is plain text; sorting entries by it needs parsing or a format the caller
         * can rely on, because no order is imposed here.
         */
        private String create_time;
        private String contents;
        private String face;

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

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
