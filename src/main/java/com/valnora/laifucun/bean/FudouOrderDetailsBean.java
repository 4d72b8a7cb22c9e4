/*
 * Wraps a single InfoData that holds fourteen String fields, four of them named as times. Nothing
 * here converts or checks them, so the time fields stay in whatever text form they were set with,
 * and any field may be null. getInfo returns null until setInfo is called, so callers must test it
 * before reading any nested field.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class FudouOrderDetailsBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        /**
         * audit is kept as raw text; no mapping of its values is done in this class.
         */
        private String audit;
        /**
         * The four time fields pay_time, delivery_time, receiving_time and create_time are
         * independent Strings; nothing orders or parses them, so any one may be set while another
         * is null.
         */
        private String pay_time;
        private String delivery_time;
        private String receiving_time;
        private String exchange_id;
        private String create_time;
        private String name;
        private String phone;
        private String address;
        private String goods_title;
        /**
         * filter_spec here is a single String, unlike the map of item lists that GoodsDetailsData
         * uses under the same name, so values cannot be copied across between the two directly.
         */
        private String filter_spec;
        private String goods_img;
        /**
         * yun and integral are Strings; arithmetic on them needs parsing by the caller, who must
         * cope with null or non-numeric values.
         */
        private String yun;
        private String integral;

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getReceiving_time() {
            return receiving_time;
        }

        public void setReceiving_time(String receiving_time) {
            this.receiving_time = receiving_time;
        }

        public String getExchange_id() {
            return exchange_id;
        }

        public void setExchange_id(String exchange_id) {
            this.exchange_id = exchange_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getFilter_spec() {
            return filter_spec;
        }

        public void setFilter_spec(String filter_spec) {
            this.filter_spec = filter_spec;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getYun() {
            return yun;
        }

        public void setYun(String yun) {
            this.yun = yun;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
