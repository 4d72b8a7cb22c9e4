/*
 * Holds a goods list and an info record with two price values. Each list item carries a photo, a
 * title, two prices, a goods_id and a boolean is_select. ListData is also the element type of
 * PreferredStoreMyShopBean's list, so changing its fields changes that bean too.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class PreferredStoreBean extends BaseResData {

    private List<ListData> list;
    private InfoData info;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    /**
     * This class is shared: PreferredStoreMyShopBean declares its list as a List of this type.
     */
    public static class ListData {

        private String photo;
        private String title;
        /**
         * mall_price and fen_price are separate Strings, and this class enforces no relation
         * between them.
         */
        private String mall_price;
        private String fen_price;
        /**
         * As a primitive boolean, is_select starts false on each new item. Its getter is
         * isIs_select, because the boolean getter adds the is prefix to a field name that already
         * starts with is.
         */
        private boolean is_select;
        private String goods_id;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMall_price() {
            return mall_price;
        }

        public void setMall_price(String mall_price) {
            this.mall_price = mall_price;
        }

        public String getFen_price() {
            return fen_price;
        }

        public void setFen_price(String fen_price) {
            this.fen_price = fen_price;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }

    public static class InfoData {

        private String lj_price;
        private String ktx_price;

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
    }
}
