/*
 * Holds a two-level list. Each outer ListData pairs one InfoData, with a shop_name and a
 * shop_logo, with its own list of ListChildData entries. Callers walk getList, then each entry's
 * getInfo and getList, to reach the inner rows; nothing here links the two levels beyond that
 * nesting. All values stay strings as set, with no parsing or checks.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MyCouponCollectionListBean extends BaseResData {

    /**
     * Outer list; null until setList runs, and getList returns this reference itself.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {
        private InfoData info;
        /**
         * Nested list of ListChildData under one InfoData. Like the outer list, it may be null or
         * empty, and no code here checks either case.
         */
        private List<ListChildData> list;

        public InfoData getInfo() {
            return info;
        }

        public void setInfo(InfoData info) {
            this.info = info;
        }

        public List<ListChildData> getList() {
            return list;
        }

        public void setList(List<ListChildData> list) {
            this.list = list;
        }
    }

    public static class InfoData {
        private String shop_name;
        private String shop_logo;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }
    }

    public static class ListChildData {
        private String title;
        private String type_name;
        /**
         * Kept as a String, so any arithmetic needs the caller to parse it and handle a
         * non-numeric value.
         */
        private String reduce_price;
        private String expire_date;
        /**
         * A String, not a boolean; the code fixes no set of values for it.
         */
        private String is_goods;
        private List<String> use_goods;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getReduce_price() {
            return reduce_price;
        }

        public void setReduce_price(String reduce_price) {
            this.reduce_price = reduce_price;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public void setExpire_date(String expire_date) {
            this.expire_date = expire_date;
        }

        public String getIs_goods() {
            return is_goods;
        }

        public void setIs_goods(String is_goods) {
            this.is_goods = is_goods;
        }

        public List<String> getUse_goods() {
            return use_goods;
        }

        public void setUse_goods(List<String> use_goods) {
            this.use_goods = use_goods;
        }
    }
}
