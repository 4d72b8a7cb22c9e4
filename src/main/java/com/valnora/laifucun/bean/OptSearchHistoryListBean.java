/*
 * Holds a response payload of entries that each pair a goods_id with a title, both kept as text.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class OptSearchHistoryListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {
        /**
         * goods_id is a String, so any numeric use needs parsing, and leading zeros or blanks stay
         * exactly as given.
         */
        private String goods_id;
        private String title;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
