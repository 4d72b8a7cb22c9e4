/*
 * Holds my_box_rule text and a list of ListData entries, each a week, a status and a goods_id, all
 * as text.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class SignGiftListBean extends BaseResData {

    private String my_box_rule;
    private List<ListData> list;

    public String getMy_box_rule() {
        return my_box_rule;
    }

    public void setMy_box_rule(String my_box_rule) {
        this.my_box_rule = my_box_rule;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String week;
        /**
         * status is a String, so each state is matched by text comparison, and like the other
         * fields it is null when never set.
         */
        private String status;
        private String goods_id;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
