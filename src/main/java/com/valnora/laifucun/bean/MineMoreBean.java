/*
 * Holds one InfoData record of 21 String fields on top of BaseResData. The fields form three
 * groups sharing the prefixes yun, yellow and station, and each group has the same seven members:
 * the bare prefix plus the _kaiguan, _intro, _title, _ok, _type and _xieyi suffixes. Code that
 * handles one group can be repeated for another by swapping the prefix, for example getYellow_ok
 * for getStation_ok.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class MineMoreBean extends BaseResData {

    /**
     * Null until setInfo runs, so getInfo() callers must check it before reading any group.
     */
    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    /**
     * A separate class from the other beans' nested InfoData types, so code importing several must
     * qualify it as MineMoreBean.InfoData.
     */
    public static class InfoData {

        /**
         * The _kaiguan values come first, one per group, in the order yun, yellow, station; the
         * _intro and _title fields repeat that order.
         */
        private String yun_kaiguan;
        private String yellow_kaiguan;
        private String station_kaiguan;
        private String yun_intro;
        private String yellow_intro;
        private String station_intro;
        private String yun_title;
        private String yellow_title;
        private String station_title;
        /**
         * From here each group is declared as a block of four: the bare prefix, then _ok, _type
         * and _xieyi.
         */
        private String yun;
        private String yun_ok;
        private String yun_type;
        private String yun_xieyi;
        /**
         * Same four members as the yun block above, under the yellow prefix.
         */
        private String yellow;
        private String yellow_ok;
        private String yellow_type;
        private String yellow_xieyi;
        /**
         * Same four members under the station prefix; a new group would need seven fields and
         * fourteen accessors to match.
         */
        private String station;
        private String station_ok;
        private String station_type;
        private String station_xieyi;

        /**
         * Accessors follow the field order and only read or write the field of the same name, with
         * no parsing or defaults.
         */
        public String getYun_kaiguan() {
            return yun_kaiguan;
        }

        public void setYun_kaiguan(String yun_kaiguan) {
            this.yun_kaiguan = yun_kaiguan;
        }

        public String getYellow_kaiguan() {
            return yellow_kaiguan;
        }

        public void setYellow_kaiguan(String yellow_kaiguan) {
            this.yellow_kaiguan = yellow_kaiguan;
        }

        public String getStation_kaiguan() {
            return station_kaiguan;
        }

        public void setStation_kaiguan(String station_kaiguan) {
            this.station_kaiguan = station_kaiguan;
        }

        public String getYun_intro() {
            return yun_intro;
        }

        public void setYun_intro(String yun_intro) {
            this.yun_intro = yun_intro;
        }

        public String getYellow_intro() {
            return yellow_intro;
        }

        public void setYellow_intro(String yellow_intro) {
            this.yellow_intro = yellow_intro;
        }

        public String getStation_intro() {
            return station_intro;
        }

        public void setStation_intro(String station_intro) {
            this.station_intro = station_intro;
        }

        public String getYun_title() {
            return yun_title;
        }

        public void setYun_title(String yun_title) {
            this.yun_title = yun_title;
        }

        public String getYellow_title() {
            return yellow_title;
        }

        public void setYellow_title(String yellow_title) {
            this.yellow_title = yellow_title;
        }

        public String getStation_title() {
            return station_title;
        }

        public void setStation_title(String station_title) {
            this.station_title = station_title;
        }

        /**
         * getYun and the other bare-prefix getters return the group's base value, which, like the
         * rest, is text and null until set.
         */
        public String getYun() {
            return yun;
        }

        public void setYun(String yun) {
            this.yun = yun;
        }

        public String getYun_ok() {
            return yun_ok;
        }

        public void setYun_ok(String yun_ok) {
            this.yun_ok = yun_ok;
        }

        public String getYun_type() {
            return yun_type;
        }

        public void setYun_type(String yun_type) {
            this.yun_type = yun_type;
        }

        /**
         * Separate from ApplicantEntityMyCunInfoBean.InfoData.getYun_xieyi despite the shared
         * name; the two classes hold their own values.
         */
        public String getYun_xieyi() {
            return yun_xieyi;
        }

        public void setYun_xieyi(String yun_xieyi) {
            this.yun_xieyi = yun_xieyi;
        }

        public String getYellow() {
            return yellow;
        }

        public void setYellow(String yellow) {
            this.yellow = yellow;
        }

        public String getYellow_ok() {
            return yellow_ok;
        }

        public void setYellow_ok(String yellow_ok) {
            this.yellow_ok = yellow_ok;
        }

        public String getYellow_type() {
            return yellow_type;
        }

        public void setYellow_type(String yellow_type) {
            this.yellow_type = yellow_type;
        }

        public String getYellow_xieyi() {
            return yellow_xieyi;
        }

        public void setYellow_xieyi(String yellow_xieyi) {
            this.yellow_xieyi = yellow_xieyi;
        }

        public String getStation() {
            return station;
        }

        public void setStation(String station) {
            this.station = station;
        }

        public String getStation_ok() {
            return station_ok;
        }

        public void setStation_ok(String station_ok) {
            this.station_ok = station_ok;
        }

        public String getStation_type() {
            return station_type;
        }

        public void setStation_type(String station_type) {
            this.station_type = station_type;
        }

        public String getStation_xieyi() {
            return station_xieyi;
        }

        public void setStation_xieyi(String station_xieyi) {
            this.station_xieyi = station_xieyi;
        }
    }
}
