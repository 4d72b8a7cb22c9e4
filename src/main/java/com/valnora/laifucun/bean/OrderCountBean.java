/*
 * Carries a set of counts for one user as text: the count field holds a nested InfoData, so
 * despite its name it is an object of eight string values rather than a number, and every value
 * stays null until its setter runs.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class OrderCountBean extends BaseResData {

    /**
     * Null until setCount is called; callers reading a value must check both this reference and
     * the inner string before parsing it.
     */
    private InfoData count;

    public InfoData getCount() {
        return count;
    }

    public void setCount(InfoData count) {
        this.count = count;
    }

    /**
     * Every value is a String, so a caller that needs arithmetic must parse it first; for example
     * Integer.parseInt("3") gives 3, while a null or non-numeric value makes that call throw
     * NumberFormatException.
     */
    public static class InfoData {
        private String goods_collect;           //商品收藏
        private String shop_collect;            //店铺收藏
        private String jio_views;               //拼团进行中数量
        private String my_coupon;               //我的优惠券
        /**
         * The four goods_order_ fields use the non-consecutive suffixes 0, 1, 2 and 8, each with
         * its own getter and setter pair.
         */
        private String goods_order_0;           //待付款订单数量
        private String goods_order_1;           //待发货订单数量
        private String goods_order_2;           //待收货订单数量
        private String goods_order_8;           //待评价订单数量

        public String getGoods_collect() {
            return goods_collect;
        }

        public void setGoods_collect(String goods_collect) {
            this.goods_collect = goods_collect;
        }

        public String getShop_collect() {
            return shop_collect;
        }

        public void setShop_collect(String shop_collect) {
            this.shop_collect = shop_collect;
        }

        public String getJio_views() {
            return jio_views;
        }

        public void setJio_views(String jio_views) {
            this.jio_views = jio_views;
        }

        public String getMy_coupon() {
            return my_coupon;
        }

        public void setMy_coupon(String my_coupon) {
            this.my_coupon = my_coupon;
        }

        public String getGoods_order_0() {
            return goods_order_0;
        }

        public void setGoods_order_0(String goods_order_0) {
            this.goods_order_0 = goods_order_0;
        }

        public String getGoods_order_1() {
            return goods_order_1;
        }

        public void setGoods_order_1(String goods_order_1) {
            this.goods_order_1 = goods_order_1;
        }

        public String getGoods_order_2() {
            return goods_order_2;
        }

        public void setGoods_order_2(String goods_order_2) {
            this.goods_order_2 = goods_order_2;
        }

        public String getGoods_order_8() {
            return goods_order_8;
        }

        public void setGoods_order_8(String goods_order_8) {
            this.goods_order_8 = goods_order_8;
        }
    }

}
