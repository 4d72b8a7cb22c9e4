/*
 * Wraps one response in two levels, a data object whose info holds nine strings, so a reader goes
 * through getData().getInfo() before any value and must check both for null. Unlike the other
 * beans it extends nothing, and InfoData is declared beside DataBean, not inside it, though
 * DataBean's info field is what refers to it.
 */
package com.valnora.laifucun.bean;

public class StationRenewBean {

    /**
     * Public as well as exposed through getData and setData, so code can assign it directly,
     * skipping the setter; both routes reach the same field.
     */
    public DataBean data;

    /**
     * Not a BaseResData: Gson rejects a second field named data, so this bean parses the whole
     * answer on its own.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private InfoData info;

        public InfoData getInfo() {
            return info;
        }

        public void setInfo(InfoData info) {
            this.info = info;
        }
    }

    /**
     * Each price and count is a String; is_first and the two prices sit side by side, but the
     * class itself picks neither price, leaving any choice between first_price and next_price to
     * its caller.
     */
    public static class InfoData {
        private String cun_name;
        private String station_num;
        private String end_time;
        private String xf_intro;                        //消费说明
        private String buy_year;                        //起始购买年限
        private String first_price;
        private String next_price;
        private String xy;
        /**
         * Compared as text, so a caller testing it must use "1".equals(getIs_first()), which is
         * false for null, rather than ==, which compares references.
         */
        private String is_first;                        // 是否有优惠 1 有  0 无

        public String getCun_name() {
            return cun_name;
        }

        public void setCun_name(String cun_name) {
            this.cun_name = cun_name;
        }

        public String getStation_num() {
            return station_num;
        }

        public void setStation_num(String station_num) {
            this.station_num = station_num;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getXf_intro() {
            return xf_intro;
        }

        public void setXf_intro(String xf_intro) {
            this.xf_intro = xf_intro;
        }

        public String getBuy_year() {
            return buy_year;
        }

        public void setBuy_year(String buy_year) {
            this.buy_year = buy_year;
        }

        public String getFirst_price() {
            return first_price;
        }

        public void setFirst_price(String first_price) {
            this.first_price = first_price;
        }

        public String getNext_price() {
            return next_price;
        }

        public void setNext_price(String next_price) {
            this.next_price = next_price;
        }

        public String getXy() {
            return xy;
        }

        public void setXy(String xy) {
            this.xy = xy;
        }

        public String getIs_first() {
            return is_first;
        }

        public void setIs_first(String is_first) {
            this.is_first = is_first;
        }
    }
}
