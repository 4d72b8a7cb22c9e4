/*
 * Holds a list of ListData rows, each a text record plus a boolean select flag, beside
 * BaseResData's content; getList returns the stored list reference.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class CollectGoodsListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String photo;
        private String title;
        private String mall_price;
        /**
         * select defaults to false on each new row and changes only through setSelect, so per-row
         * selection lives inside the row objects themselves.
         */
        private boolean select;
        private String type;
        /**
         * type and zhuan are text, so branching on them needs equals comparisons called on the
         * constant, so that a null field simply does not match.
         */
        private String zhuan;
        /**
         * goods_id, favorites_id and id are three separate text fields. The class keeps no
         * relation between them, so whichever one a request needs must be read explicitly.
         */
        private String goods_id;
        private String favorites_id;
        private String id;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getZhuan() {
            return zhuan;
        }

        public void setZhuan(String zhuan) {
            this.zhuan = zhuan;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getFavorites_id() {
            return favorites_id;
        }

        public void setFavorites_id(String favorites_id) {
            this.favorites_id = favorites_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
