/*
 * Holds a content text plus a list of options, each with an id, a need_pay amount as text and a
 * select flag.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class RedPacketShareReleaseBean extends BaseResData {

    private String content;
    private List<ListData> list;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String id;
        private String need_pay;
        /**
         * Being a primitive, select starts false on every new ListData and can never be null,
         * unlike id and need_pay, which read null until set.
         */
        private boolean select;

        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
