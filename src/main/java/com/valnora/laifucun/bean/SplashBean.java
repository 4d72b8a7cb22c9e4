/*
 * Holds an ad_type and one InfoData record with tiao_url, goods_id, tiao_wai and photo, all as
 * text.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class SplashBean extends BaseResData {

    private InfoData info;
    /**
     * ad_type sits beside info rather than inside it, so it can be read even when info is null.
     */
    private String ad_type;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    /**
     * The bean requires none of these four fields; a record can carry a photo with no tiao_url,
     * and callers decide which ones to act on.
     */
    public static class InfoData {

        private String tiao_url;
        private String goods_id;
        private String tiao_wai;
        private String photo;

        public String getTiao_url() {
            return tiao_url;
        }

        public void setTiao_url(String tiao_url) {
            this.tiao_url = tiao_url;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getTiao_wai() {
            return tiao_wai;
        }

        public void setTiao_wai(String tiao_wai) {
            this.tiao_wai = tiao_wai;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
