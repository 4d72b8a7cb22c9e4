/*
 * Wraps a list of ListData rows of five text values each; the getter returns the same list object
 * the setter stored.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class CommunityGroupApplicantEntityListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String photo;
        private String title;
        /**
         * mall_price and service_bfb are both text, so any arithmetic with them has to parse them
         * first. new BigDecimal("19.90") keeps the value exact, whereas a null or non-numeric
         * field throws.
         */
        private String mall_price;
        private String service_bfb;
        /**
         * goods_id is the only id a row carries.
         */
        private String goods_id;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMall_price() {
            return mall_price;
        }

        public void setMall_price(String mall_price) {
            this.mall_price = mall_price;
        }

        public String getService_bfb() {
            return service_bfb;
        }

        public void setService_bfb(String service_bfb) {
            this.service_bfb = service_bfb;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
