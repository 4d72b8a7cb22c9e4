/*
 * Carries one InfoData object beside the BaseResData fields. InfoData holds eight strings covering
 * a shop and an item, each passed through its getter and setter unchanged.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class VideoGoodsDetailsData extends BaseResData {

    /**
     * Null until setInfo is called, so every nested read needs a null check first.
     */
    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        private String shop_id;
        private String shop_logo;
        private String photo;
        private String shop_name;
        private String title;
        /**
         * A string keeps the price exactly as set: "19.90" keeps its trailing zero, which
         * Double.parseDouble would drop to 19.9.
         */
        private String mall_price;
        /**
         * Nothing checks that video_url, photo or shop_logo hold a well-formed address; whatever
         * was set comes back unchanged.
         */
        private String video_url;
        /**
         * shop_favorites is text, so any count shown from it must be parsed first.
         */
        private String shop_favorites;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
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

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getShop_favorites() {
            return shop_favorites;
        }

        public void setShop_favorites(String shop_favorites) {
            this.shop_favorites = shop_favorites;
        }
    }
}
