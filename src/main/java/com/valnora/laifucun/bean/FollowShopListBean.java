/*
 * Carries a list of ListData entries, each combining four String fields with a boolean select
 * flag. The strings are stored and returned unchanged, and select is the only field whose default
 * is not null.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class FollowShopListBean extends BaseResData {

    private List<ListData> list;

    /**
     * Returns the stored list reference, so entries toggled through it change this bean's own
     * data.
     */
    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String logo;
        private String shop_name;
        private String favorites_count;
        /**
         * Primitive boolean, so it reads false until setSelect(true) is called; unlike the other
         * fields it can never be null.
         */
        private boolean select;
        private String shop_id;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getFavorites_count() {
            return favorites_count;
        }

        public void setFavorites_count(String favorites_count) {
            this.favorites_count = favorites_count;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }
    }
}
