/*
 * Wraps a list of ListData rows holding five text values each, alongside what BaseResData holds.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class CouponCollectionListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        /**
         * reduce_price is text, so subtracting it from a total means parsing first: 50.00 minus
         * "5.00" with BigDecimal gives 45.00, and a null value throws when passed to new
         * BigDecimal.
         */
        private String reduce_price;
        private String type_name;
        private String title;
        /**
         * expire_date is kept as received text; comparing two such strings orders the dates
         * correctly only if both share one fixed-width format.
         */
        private String expire_date;
        private String coupon_id;

        public String getReduce_price() {
            return reduce_price;
        }

        public void setReduce_price(String reduce_price) {
            this.reduce_price = reduce_price;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public void setExpire_date(String expire_date) {
            this.expire_date = expire_date;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }
    }
}
