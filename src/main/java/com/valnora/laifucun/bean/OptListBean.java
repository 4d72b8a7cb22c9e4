/*
 * Carries a response whose payload is one list of items, each holding four text fields, on top of
 * whatever BaseResData holds. The list is null until setList is called, so a reader has to check
 * for null before iterating.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class OptListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        // Stores the caller's list reference itself rather than a copy, so later changes to that
        // list show through getList.
        this.list = list;
    }

    public static class ListData {
        private String title;
        private String yue_photo;
        private String mall_price;
        private String shou;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYue_photo() {
            return yue_photo;
        }

        public void setYue_photo(String yue_photo) {
            this.yue_photo = yue_photo;
        }

        public String getMall_price() {
            return mall_price;
        }

        public void setMall_price(String mall_price) {
            this.mall_price = mall_price;
        }

        public String getShou() {
            return shou;
        }

        public void setShou(String shou) {
            this.shou = shou;
        }
    }
}
