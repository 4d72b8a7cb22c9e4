/*
 * Holds one InfoData plus a top-level mc_code String, the same outer shape as GoodsDetailsData but
 * with its own set of InfoData fields. InfoData keeps filter_spec as a map from each String key to
 * a list of filterItemBean entries, and photo as a list of Strings. Here filterItemBean is
 * declared at the outer level, and it is a separate type from
 * GoodsDetailsData.InfoBean.filterItemBean even though both have item, select and item_id, so code
 * handling both must convert between them.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;
import java.util.Map;

public class GroupBuyingGoodsDetailsData extends BaseResData {

    /**
     * Null until setInfo is called, so reading any InfoData field must check it first.
     */
    private InfoData info;
    private String mc_code;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public String getMc_code() {
        return mc_code;
    }

    public void setMc_code(String mc_code) {
        this.mc_code = mc_code;
    }

    public static class filterItemBean {

        private String item;
        /**
         * Primitive boolean, false by default; nothing keeps a single selected entry per list, so
         * when only one entry may be chosen, the code that toggles one has to clear the others
         * itself.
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

    public static class InfoData {

        /**
         * The map and its lists come back by reference, so changing a select flag through
         * getFilter_spec alters this bean's data; key order follows whichever Map implementation
         * was set.
         */
        private Map<String, List<filterItemBean>> filter_spec;
        private String name;
        /**
         * photo is a List of Strings here, whereas GoodsDetailsData.InfoBean keeps photo as one
         * String and its other images in pic_list.
         */
        private List<String> photo;
        /**
         * tuan_price, market_price and one_price are Strings; comparing them needs parsing, since
         * as text "9.9" ranks after "19.9".
         */
        private String tuan_price;
        private String id;
        private String market_price;
        private String one_price;
        private String shop_mobile;
        private String shop_name;
        private String content;
        /**
         * totalnum, sale_num and xiangou_num are Strings; checking a quantity against them needs
         * parsing and a rule for null.
         */
        private String totalnum;
        /**
         * is_yunfei is a String rather than a boolean, so tests must compare its text and decide
         * how null is treated.
         */
        private String is_yunfei;
        private String sale_num;
        private String xiangou_num;

        public Map<String, List<filterItemBean>> getFilter_spec() {
            return filter_spec;
        }

        public void setFilter_spec(Map<String, List<filterItemBean>> filter_spec) {
            this.filter_spec = filter_spec;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public String getTuan_price() {
            return tuan_price;
        }

        public void setTuan_price(String tuan_price) {
            this.tuan_price = tuan_price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getOne_price() {
            return one_price;
        }

        public void setOne_price(String one_price) {
            this.one_price = one_price;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public String getIs_yunfei() {
            return is_yunfei;
        }

        public void setIs_yunfei(String is_yunfei) {
            this.is_yunfei = is_yunfei;
        }

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public String getXiangou_num() {
            return xiangou_num;
        }

        public void setXiangou_num(String xiangou_num) {
            this.xiangou_num = xiangou_num;
        }
    }
}
