/*
 * Wraps a response with two independent lists: AdData entries that carry only a photo string, and
 * InfoBean entries that each hold a picture, name, describe, sales_num, two prices and an id. Both
 * lists stay null until set, so a reader has to tell a null list apart from an empty one.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class GroupBuyingListBean extends BaseResData {

    private List<AdData> ad;
    private List<InfoBean> list;

    public List<AdData> getAd() {
        return ad;
    }

    public void setAd(List<AdData> ad) {
        this.ad = ad;
    }

    public List<InfoBean> getList() {
        return list;
    }

    public void setList(List<InfoBean> list) {
        this.list = list;
    }

    /**
     * The prices and sales_num are strings, so comparing market_price with tuan_price needs
     * numeric parsing first; compared as text, "9.00" sorts after "10.00" because '9' comes after
     * '1'.
     */
    public static class InfoBean {

        private String list_pic;
        private String name;
        private String describe;
        private String sales_num;
        private String market_price;
        private String tuan_price;
        /**
         * The id is also text, so equality checks need equals(), since == compares object
         * references.
         */
        private String id;

        public String getList_pic() {
            return list_pic;
        }

        public void setList_pic(String list_pic) {
            this.list_pic = list_pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getSales_num() {
            return sales_num;
        }

        public void setSales_num(String sales_num) {
            this.sales_num = sales_num;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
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
    }

    /**
     * Holds only a photo string; no link or target is stored with it.
     */
    public static class AdData {

        private String photo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
