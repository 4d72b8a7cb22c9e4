/*
 * Carries a list of ListData orders beside the BaseResData fields. Each order holds five strings
 * and its own list of GoodsData lines. GoodsData is nested in the outer class, not inside
 * ListData. Every accessor passes its value through without copies or checks.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class WholesaleOrderListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String id;
        private String state;
        private String complete_time;
        /**
         * This good_money and the one in GoodsData are separate fields; nothing keeps the order's
         * value equal to the sum of its lines.
         */
        private String good_money;
        /**
         * freight is text, so a total must be parsed: "10.00" and "5.00" joined as strings give
         * "10.005.00", but added as BigDecimal they give 15.00.
         */
        private String freight;
        /**
         * Null until setGoods is called; getGoods returns this same list, not a copy.
         */
        private List<GoodsData> goods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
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

        public List<GoodsData> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsData> goods) {
            this.goods = goods;
        }
    }

    public static class GoodsData {

        private String good_name;
        private String good_money;
        /**
         * num is a string, so a line total needs num and good_money both parsed before
         * multiplying.
         */
        private String num;
        private String good_img;

        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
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

        public String getGood_img() {
            return good_img;
        }

        public void setGood_img(String good_img) {
            this.good_img = good_img;
        }
    }
}
