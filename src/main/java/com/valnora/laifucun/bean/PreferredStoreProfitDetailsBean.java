/*
 * Holds one set of money figures as text under a single info object: two standalone amounts
 * followed by twelve fields that form a grid of three prefixes, order_, yg_ and js_, crossed with
 * four suffixes, _jin, _zuo, _yue and _syue. Each getter returns exactly what its setter last
 * stored, with no formatting or conversion, so every value reaches the caller as the raw string
 * and is null until set.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class PreferredStoreProfitDetailsBean extends BaseResData {

    /**
     * Null until setInfo runs, so a screen reading any amount must first check this reference.
     */
    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    /**
     * Amounts are kept as String, not a number type, so adding them needs parsing; for instance
     * new BigDecimal("12.50").add(new BigDecimal("3.25")) gives 15.75 without the rounding a
     * double sum can bring, while a null or empty string makes the BigDecimal constructor throw.
     */
    public static class InfoData {
        private String lj_price;            //已领取的分润总额
        private String ktx_price;           //可提现金额
        /**
         * The twelve grid fields follow one pattern, prefix then suffix, so adding one more suffix
         * means three new fields and six new methods, one field with its getter and setter for
         * each prefix.
         */
        private String order_jin;           //商品分润(今)
        private String yg_jin;              //员工分润(今)
        private String js_jin;              //站长分润(今)
        private String order_zuo;           //商品分润(昨)
        private String yg_zuo;              //员工分润(昨)
        private String js_zuo;              //站长分润(昨)
        private String order_yue;           //商品分润(月)
        private String yg_yue;              //员工分润(月)
        private String js_yue;              //站长分润(月)
        private String order_syue;          //商品分润(上月)
        private String yg_syue;             //员工分润(上月)
        private String js_syue;             //站长分润(上月)

        public String getLj_price() {
            return lj_price;
        }

        public void setLj_price(String lj_price) {
            this.lj_price = lj_price;
        }

        public String getKtx_price() {
            return ktx_price;
        }

        public void setKtx_price(String ktx_price) {
            this.ktx_price = ktx_price;
        }

        public String getOrder_jin() {
            return order_jin;
        }

        public void setOrder_jin(String order_jin) {
            this.order_jin = order_jin;
        }

        public String getYg_jin() {
            return yg_jin;
        }

        public void setYg_jin(String yg_jin) {
            this.yg_jin = yg_jin;
        }

        public String getJs_jin() {
            return js_jin;
        }

        public void setJs_jin(String js_jin) {
            this.js_jin = js_jin;
        }

        public String getOrder_zuo() {
            return order_zuo;
        }

        public void setOrder_zuo(String order_zuo) {
            this.order_zuo = order_zuo;
        }

        public String getYg_zuo() {
            return yg_zuo;
        }

        public void setYg_zuo(String yg_zuo) {
            this.yg_zuo = yg_zuo;
        }

        public String getJs_zuo() {
            return js_zuo;
        }

        public void setJs_zuo(String js_zuo) {
            this.js_zuo = js_zuo;
        }

        public String getOrder_yue() {
            return order_yue;
        }

        public void setOrder_yue(String order_yue) {
            this.order_yue = order_yue;
        }

        public String getYg_yue() {
            return yg_yue;
        }

        public void setYg_yue(String yg_yue) {
            this.yg_yue = yg_yue;
        }

        public String getJs_yue() {
            return js_yue;
        }

        public void setJs_yue(String js_yue) {
            this.js_yue = js_yue;
        }

        public String getOrder_syue() {
            return order_syue;
        }

        public void setOrder_syue(String order_syue) {
            this.order_syue = order_syue;
        }

        public String getYg_syue() {
            return yg_syue;
        }

        public void setYg_syue(String yg_syue) {
            this.yg_syue = yg_syue;
        }

        public String getJs_syue() {
            return js_syue;
        }

        public void setJs_syue(String js_syue) {
            this.js_syue = js_syue;
        }
    }
}
