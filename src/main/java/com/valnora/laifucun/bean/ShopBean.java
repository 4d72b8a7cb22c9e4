/*
 * Holds one shop record in info, an InfoData of nine text fields covering names, logo, contact,
 * type and guan values. store_name and shop_name are separate fields and the bean never fills one
 * from the other, so either can be set while the other is null. No field is parsed or validated;
 * each getter returns exactly what its setter stored.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class ShopBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        private String store_name;
        private String logo;
        private String chat_mcc;
        /**
         * shop_mobile is held as text, so a leading zero or plus sign is kept exactly as received.
         */
        private String shop_mobile;
        private String shop_name;
        private String ad;
        private String type_name;
        /**
         * guan_count and is_guan are both Strings: a count like 12 arrives as "12" and must be
         * parsed before it can be incremented, and is_guan is compared as text rather than tested
         * as a boolean.
         */
        private String guan_count;
        private String is_guan;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getChat_mcc() {
            return chat_mcc;
        }

        public void setChat_mcc(String chat_mcc) {
            this.chat_mcc = chat_mcc;
        }

        public String getShop_mobile() {
            return shop_mobile;
        }

        public void setShop_mobile(String shop_mobile) {
            this.shop_mobile = shop_mobile;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getAd() {
            return ad;
        }

        public void setAd(String ad) {
            this.ad = ad;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getGuan_count() {
            return guan_count;
        }

        public void setGuan_count(String guan_count) {
            this.guan_count = guan_count;
        }

        public String getIs_guan() {
            return is_guan;
        }

        public void setIs_guan(String is_guan) {
            this.is_guan = is_guan;
        }
    }
}
