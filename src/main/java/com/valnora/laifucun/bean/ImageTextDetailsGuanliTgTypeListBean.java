/*
 * Holds a list of entries with id and cate_name, each with a boolean select flag that starts false
 * and changes only through setSelect.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ImageTextDetailsGuanliTgTypeListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * Entries are plain mutable objects; flipping select on one does not touch the others, so
     * single-choice behaviour is up to whoever calls setSelect.
     */
    public static class ListData {
        private String id;
        private String cate_name;
        /**
         * Selection state of the list, set on the client.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
