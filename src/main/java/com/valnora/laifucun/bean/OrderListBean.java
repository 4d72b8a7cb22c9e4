/*
 * Represents one order row with its id, state, time, price values and the goods lines inside it.
 * Unlike its neighbours, it extends nothing but Object, so it carries no BaseResData fields and
 * stands as a plain item rather than a response wrapper.
 */
package com.valnora.laifucun.bean;

import java.util.List;

public class OrderListBean {

    private String order_id;
    private String state;
    private String time;
    /**
     * total_price, express_price and free are separate Strings, and nothing here combines them, so
     * any sum or comparison needs parsing in the caller.
     */
    private String total_price;
    private String express_price;
    private String free;
    /**
     * goodsList uses camelCase while the other fields use underscores, so its accessors are
     * getGoodsList and setGoodsList. It is null until set.
     */
    private List<GoodsListData> goodsList;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public List<GoodsListData> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListData> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Carries the same kind of line data as OrderDetailsBean.GoodsData, but under other field
     * names (title, image and price), so the two types are not interchangeable.
     */
    public static class GoodsListData {
        private String title;
        private String image;
        private String price;
        private String num;
        private String key_name;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }
    }
}
