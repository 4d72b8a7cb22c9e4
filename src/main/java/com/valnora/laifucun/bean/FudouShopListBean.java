/*
 * Carries goods_list, a list of ListData entries, each holding five String fields. The list
 * property is named goods_list rather than list as in the other list beans, so its accessors are
 * getGoods_list and setGoods_list.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class FudouShopListBean extends BaseResData {

    private List<ListData> goods_list;

    public List<ListData> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<ListData> goods_list) {
        this.goods_list = goods_list;
    }

    public static class ListData {

        /**
         * face_pic is a single String here, whereas FudouGoodsDetailsData keeps face_pic as a List
         * of Strings, so the two values are not assignable to each other.
         */
        private String face_pic;
        private String title;
        private String price;
        private String integral;
        private String goods_id;

        public String getFace_pic() {
            return face_pic;
        }

        public void setFace_pic(String face_pic) {
            this.face_pic = face_pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
