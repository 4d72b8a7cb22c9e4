/*
 * Holds a list response whose rows each carry a title, a reduce_price and an expire_date, all as
 * plain strings. It adds only this list to what BaseResData holds.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MyCouponCollectionHistoryListBean extends BaseResData {

    /**
     * Null until setList is called. The getter hands back this same reference, not a copy.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {
        private String title;
        private String reduce_price;
        private String expire_date;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
    }
}
