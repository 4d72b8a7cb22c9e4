/*
 * Models an order detail response in two parts: info holds the order's status, timestamps,
 * amounts, recipient values and its goods lines, and shop carries only a mobile value. GoodsData
 * is reached only through InfoData.goods, never directly from the outer object. Both parts start
 * null and are filled by their setters, and a reader that gets info must still check goods for
 * null. Every value, money and times included, is a String, so the caller parses before doing any
 * arithmetic or date handling.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class OrderDetailsBean extends BaseResData {

    /**
     * This is null until setInfo runs. getInfo returns the same stored InfoData instance, so edits
     * made through it change this object's state.
     */
    private InfoData info;
    /**
     * This is separate from InfoData.shop_id, and nothing here ties the two together or checks one
     * against the other.
     */
    private ShopData shop;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public ShopData getShop() {
        return shop;
    }

    public void setShop(ShopData shop) {
        this.shop = shop;
    }

    public static class InfoData {
        private String order_id;
        /**
         * status is free text, and this class does not enforce which values are valid, so any
         * mapping to display states happens in the caller.
         */
        private String status;
        /**
         * The four time fields are independent Strings with no ordering check, so a later stage
         * can be set while an earlier one is still null.
         */
        private String create_time;
        private String pay_time;
        private String delivery_time;
        private String receiving_time;
        /**
         * To this class, money, need_pay, express_price and coupon_price are four unrelated
         * Strings, and nothing derives one from the others. A caller comparing them must parse
         * each, and a value such as "12.50" stays text until then.
         */
        private String money;
        private String need_pay;
        private String express_price;
        private String coupon_price;
        private String title;
        private String user_name;
        private String tel;
        private String address;
        private String shop_id;
        /**
         * This is null until setGoods runs. The stored reference is returned as is, so callers
         * share one list with this object.
         */
        private List<GoodsData> goods;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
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

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public List<GoodsData> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsData> goods) {
            this.goods = goods;
        }
    }

    /**
     * Holds only the mobile value, which stays null until setMobile runs on this instance.
     */
    public static class ShopData {
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Describes one goods line. good_money and num are separate Strings, so the caller works out a
     * line total, for example by parsing "9.90" and "3" to get 29.70.
     */
    public static class GoodsData {
        private String good_name;
        private String good_img;
        private String good_money;
        private String num;
        private String key_name;

        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public String getGood_img() {
            return good_img;
        }

        public void setGood_img(String good_img) {
            this.good_img = good_img;
        }

        public String getGood_money() {
            return good_money;
        }

        public void setGood_money(String good_money) {
            this.good_money = good_money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }
    }
}
