/*
 * Carries a list of order summaries; each ListData row holds id, status, pay_time, good_money,
 * freight, goods_name, price, num, photo and key_name as strings. The outer class adds only that
 * list to BaseResData, and the list stays null until set.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class GroupBuyingOrderListBean extends BaseResData {

    /**
     * The list is assigned and returned by reference, so the bean and its caller share one list
     * object.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String id;
        /**
         * The status is free text, and this class enforces no set of values for it.
         */
        private String status;
        private String pay_time;
        /**
         * good_money, freight, price and num are all strings; a row total such as price times num
         * plus freight needs each parsed, so "2.00" × "3" + "5" gives 11.00.
         */
        private String good_money;
        private String freight;
        private String goods_name;
        private String price;
        private String num;
        private String photo;
        /**
         * key_name is a plain string like the other fields; its accessors do no parsing or
         * validation.
         */
        private String key_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getGood_money() {
            return good_money;
        }

        public void setGood_money(String good_money) {
            this.good_money = good_money;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }
    }
}
