/*
 * Holds one goods item in three parts: an InfoBean with the item's fields, a top-level mc_code
 * String, and a list of BuyData entries that each carry one face String. InfoBean nests two more
 * types: filter_spec maps each String key to a list of filterItemBean entries, and pic_list holds
 * PicListBean entries with one photo_url each. Every scalar is a String and nothing is parsed or
 * validated, so prices, counts, dates and flags reach callers as text and may be null. The select
 * flags on filterItemBean are the only state beyond plain values, and they sit per entry inside
 * the map's lists.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;
import java.util.Map;

public class GoodsDetailsData extends BaseResData {

    /**
     * Null until setInfo is called, so every InfoBean read must check it first.
     */
    private InfoBean info;
    private String mc_code;
    /**
     * Each BuyData holds only a face String; the list is returned as stored, so edits made through
     * getBuy change this bean.
     */
    private List<BuyData> buy;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getMc_code() {
        return mc_code;
    }

    public void setMc_code(String mc_code) {
        this.mc_code = mc_code;
    }

    public List<BuyData> getBuy() {
        return buy;
    }

    public void setBuy(List<BuyData> buy) {
        this.buy = buy;
    }

    public static class InfoBean {

        /**
         * Maps each String key to its own list of filterItemBean entries. The map and its lists
         * are returned by reference, so flipping a select flag on an entry obtained through
         * getFilter_spec changes the data this bean holds. Iteration order of the keys depends on
         * the Map implementation passed to setFilter_spec.
         */
        private Map<String, List<filterItemBean>> filter_spec;
        private String title;
        private String photo;
        private String fx_url;
        private String intro;
        /**
         * List of PicListBean entries, each carrying one photo_url; it is kept separate from the
         * single photo String above.
         */
        private List<PicListBean> pic_list;
        /**
         * mall_price, price and fx_jian_price are all Strings; any arithmetic between them needs
         * parsing first and must handle null or non-numeric text.
         */
        private String mall_price;
        private String goods_id;
        private String fan_integral;
        private String shop_id;
        private String shop_mobile;
        private String shop_name;
        private String details;
        private String price;
        /**
         * totalnum, sold_num, buy_count and num are Strings; compared with String.compareTo, "9"
         * ranks after "10", so parse them before any numeric check.
         */
        private String totalnum;
        private String sold_num;
        private String buy_count;
        private String favorites;
        /**
         * now_time, start_date and end_date are separate Strings with no format enforced here;
         * comparing them requires the caller to parse each one and handle null.
         */
        private String now_time;
        /**
         * is_start_buy is text, not a boolean, so a check must compare its String value and treat
         * null on its own.
         */
        private String is_start_buy;
        private String end_date;
        private String start_date;
        private String shop_logo;
        private String fx_jian_price;
        private String express;
        private String num;
        private String service_bfb;

        public Map<String, List<filterItemBean>> getFilter_spec() {
            return filter_spec;
        }

        public void setFilter_spec(Map<String, List<filterItemBean>> filter_spec) {
            this.filter_spec = filter_spec;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getFx_url() {
            return fx_url;
        }

        public void setFx_url(String fx_url) {
            this.fx_url = fx_url;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public List<PicListBean> getPic_list() {
            return pic_list;
        }

        public void setPic_list(List<PicListBean> pic_list) {
            this.pic_list = pic_list;
        }

        public String getMall_price() {
            return mall_price;
        }

        public void setMall_price(String mall_price) {
            this.mall_price = mall_price;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getFan_integral() {
            return fan_integral;
        }

        public void setFan_integral(String fan_integral) {
            this.fan_integral = fan_integral;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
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

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public String getSold_num() {
            return sold_num;
        }

        public void setSold_num(String sold_num) {
            this.sold_num = sold_num;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
        }

        public String getFavorites() {
            return favorites;
        }

        public void setFavorites(String favorites) {
            this.favorites = favorites;
        }

        public String getNow_time() {
            return now_time;
        }

        public void setNow_time(String now_time) {
            this.now_time = now_time;
        }

        public String getIs_start_buy() {
            return is_start_buy;
        }

        public void setIs_start_buy(String is_start_buy) {
            this.is_start_buy = is_start_buy;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getFx_jian_price() {
            return fx_jian_price;
        }

        public void setFx_jian_price(String fx_jian_price) {
            this.fx_jian_price = fx_jian_price;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getService_bfb() {
            return service_bfb;
        }

        public void setService_bfb(String service_bfb) {
            this.service_bfb = service_bfb;
        }

        /**
         * One entry of a filter_spec list: item and item_id Strings plus a select flag that starts
         * false because it is a primitive boolean.
         */
        public static class filterItemBean {

            private String item;
            /**
             * Nothing here enforces a single selected entry per list; if only one entry per key
             * may be chosen, the code that toggles these flags has to clear the others.
             */
            private boolean select;
            private String item_id;

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }
        }

        /**
         * Wraps one photo_url String per entry of pic_list.
         */
        public static class PicListBean {

            private String photo_url;

            public String getPhoto_url() {
                return photo_url;
            }

            public void setPhoto_url(String photo_url) {
                this.photo_url = photo_url;
            }
        }
    }

    /**
     * Holds one face String per entry of buy.
     */
    public static class BuyData {

        private String face;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
