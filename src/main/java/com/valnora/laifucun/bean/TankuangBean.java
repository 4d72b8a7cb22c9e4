/*
 * Carries one nested InfoData object beside whatever BaseResData holds. InfoData keeps five text
 * values behind plain getters and setters with no checks, so each getter returns exactly what was
 * last set, or null.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class TankuangBean extends BaseResData {

    /**
     * Null until setInfo is called, so a caller reading getInfo().getStatus() must check it first.
     */
    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        /**
         * status is held as text, so callers compare it as a string, not as a number.
         */
        private String status;
        private String photo;
        private String tiao_url;
        private String goods_id;
        private String tiao_wai;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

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
    }
}
