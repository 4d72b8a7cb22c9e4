package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class YellowCarPayListBean extends BaseResData {

    public static class ListData {

        private String name;
        private String price;
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
