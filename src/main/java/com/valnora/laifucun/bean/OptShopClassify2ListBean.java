/*
 * Describes a two-level grouping. The top list holds named groups, and each group's cate_list
 * holds entries with an id, a name and a photo. CateListData sits beside ListData at the outer
 * level rather than inside it, and ListData reaches it only through cate_list.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class OptShopClassify2ListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {
        /**
         * The group's cate_name is a separate value from the cate_name on each entry in cate_list,
         * and nothing here keeps the two equal.
         */
        private String cate_name;
        /**
         * This is null until setCate_list runs, so to a reader a missing group list and an empty
         * one look different.
         */
        private List<CateListData> cate_list;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public List<CateListData> getCate_list() {
            return cate_list;
        }

        public void setCate_list(List<CateListData> cate_list) {
            this.cate_list = cate_list;
        }
    }

    public static class CateListData {
        private String cate_id;
        private String cate_name;
        private String photo;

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
