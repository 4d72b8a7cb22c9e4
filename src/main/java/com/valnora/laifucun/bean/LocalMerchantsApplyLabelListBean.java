/*
 * Holds label entries, each a title string with a private select flag read through isSelect and
 * written through setSelect.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class LocalMerchantsApplyLabelListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * select starts false for every new entry, and nothing in this class couples one entry's flag
     * to another's.
     */
    public static class ListData {
        private String title;
        /**
         * Selection state of the list, set on the client.
         */
        private boolean select;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
