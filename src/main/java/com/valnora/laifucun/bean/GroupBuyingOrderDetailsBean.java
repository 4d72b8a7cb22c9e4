/*
 * Describes one order through a single InfoData object held under info. InfoData holds the status
 * and tuan_id; the pay, delivery, receiving and order times; pay_price and freight; the xm, tel
 * and address fields; the goods name, photo, price, quantity and filter_spec; team_count1 and
 * team_photo1; and goods_id. The outer bean adds only that one reference to BaseResData, so every
 * detail is read through getInfo(), which returns null until setInfo() runs. All values are
 * strings, and callers do any formatting or arithmetic.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class GroupBuyingOrderDetailsBean extends BaseResData {

    /**
     * Null until set; callers must check it before reading any order field, or the first getter
     * call on it throws NullPointerException.
     */
    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    /**
     * A static nested type, so it can be created and filled without an outer bean.
     */
    public static class InfoData {

        /**
         * The status is held as text and this class defines no allowed values, so any comparison
         * must match the exact string the data supplies.
         */
        private String order_status;
        private String tuan_id;
        /**
         * The pay, delivery, receiving and order times are independent strings; nothing here
         * orders them or checks that one follows another.
         */
        private String pay_time;
        private String delivery_time;
        private String receiving_time;
        private String id;
        /**
         * pay_price and freight are separate strings; any total built from them must parse both,
         * and a null freight would fail a numeric parse.
         */
        private String pay_price;
        private String freight;
        private String order_time;
        private String xm;
        private String tel;
        private String address;
        private String goods_name;
        private String goods_photo;
        private String price;
        /**
         * The quantity is text; multiplying it by price needs both parsed, so "2" and "15.50" give
         * 31.00.
         */
        private String goods_num;
        private String filter_spec;
        /**
         * team_count1 and team_photo1 are single scalar strings, not lists.
         */
        private String team_count1;
        private String team_photo1;
        private String goods_id;

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getTuan_id() {
            return tuan_id;
        }

        public void setTuan_id(String tuan_id) {
            this.tuan_id = tuan_id;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_photo() {
            return goods_photo;
        }

        public void setGoods_photo(String goods_photo) {
            this.goods_photo = goods_photo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getFilter_spec() {
            return filter_spec;
        }

        public void setFilter_spec(String filter_spec) {
            this.filter_spec = filter_spec;
        }

        public String getTeam_count1() {
            return team_count1;
        }

        public void setTeam_count1(String team_count1) {
            this.team_count1 = team_count1;
        }

        public String getTeam_photo1() {
            return team_photo1;
        }

        public void setTeam_photo1(String team_photo1) {
            this.team_photo1 = team_photo1;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
