/*
 * Holds one optional InfoData record on top of BaseResData; callers reach its eight text fields
 * through getInfo and the nested getters. Every value, flags and numbers included, is stored as a
 * String, so any comparison or arithmetic needs parsing by the caller.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class ApplicantEntityMyCunInfoBean extends BaseResData {

    /**
     * Null until setInfo runs, so getInfo() must be null-checked before reading any nested field.
     */
    private InfoData info;

    /**
     * Static nested class, so instances need no outer bean and can be built on their own and
     * assigned with setInfo.
     */
    public static class InfoData {

        /**
         * Each field starts null; setters store values without checks, and getters return them
         * unchanged.
         */
        private String is_yun;
        private String yun_xieyi;
        private String jujue_reason;
        private String dizhi;
        private String station_share;
        private String face;
        private String shou_num;
        private String paddlist;

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getJujue_reason() {
            return jujue_reason;
        }

        public void setJujue_reason(String jujue_reason) {
            this.jujue_reason = jujue_reason;
        }

        public String getYun_xieyi() {
            return yun_xieyi;
        }

        public void setYun_xieyi(String yun_xieyi) {
            this.yun_xieyi = yun_xieyi;
        }

        public String getIs_yun() {
            return is_yun;
        }

        public void setIs_yun(String is_yun) {
            this.is_yun = is_yun;
        }

        public String getStation_share() {
            return station_share;
        }

        public void setStation_share(String station_share) {
            this.station_share = station_share;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getShou_num() {
            return shou_num;
        }

        public void setShou_num(String shou_num) {
            this.shou_num = shou_num;
        }

        public String getPaddlist() {
            return paddlist;
        }

        public void setPaddlist(String paddlist) {
            this.paddlist = paddlist;
        }
    }

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }
}
