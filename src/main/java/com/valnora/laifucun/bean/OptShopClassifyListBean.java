/*
 * Holds a flat list of categories, each an id and a name, with a boolean selection flag kept
 * alongside the text fields.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class OptShopClassifyListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {
        private String cate_id;
        private String cate_name;
        /**
         * Selection state of the list, set on the client.
         */
        private boolean select;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        /**
         * As a primitive boolean, the flag starts false on every new ListData, so each item reads
         * as unselected until setSelect(true) is called.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
