/*
 * Holds the cart as a list of InfoBean shops, each owning a list of GoodsBean lines. The two
 * nested classes are Serializable while the outer class is not, so only the nested objects can go
 * through Java serialization.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class CarListBean extends BaseResData {

    /**
     * The getter returns this stored list, not a copy, so edits made through it show up in this
     * object.
     */
    private List<InfoBean> list;

    public List<InfoBean> getList() {
        return list;
    }

    public void setList(List<InfoBean> list) {
        this.list = list;
    }

    /**
     * One shop of the cart with its goods; a list of these goes to the order screen as a
     * Serializable extra.
     */
    public static class InfoBean implements Serializable {

        private String logo;
        private String shop_name;
        /**
         * goods must be a Serializable List implementation, such as ArrayList, for the shop to
         * serialize; a list that is not serializable makes writing the object throw
         * NotSerializableException.
         */
        private List<GoodsBean> goods;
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

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }
    }

    /**
     * Like InfoBean, it declares no serialVersionUID, so Java derives one from the class shape.
     * Adding or removing a field changes that id, and data written under the old shape then fails
     * to read back.
     */
    public static class GoodsBean implements Serializable {

        private String cart_id;
        private String title;
        private String key_name;
        private String price;
        private String image;
        /**
         * select starts false on every new object and changes only through setSelect, so a
         * per-line on/off state travels with the object itself.
         */
        private boolean select;
        /**
         * number and price are text, so a line total needs both parsed: price "2.50" and number
         * "3" give 7.50 with BigDecimal, and if either is null, parsing throws.
         */
        private String number;
        private String key;
        private String goods_id;
        private String name;
        private String fan_integral;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFan_integral() {
            return fan_integral;
        }

        public void setFan_integral(String fan_integral) {
            this.fan_integral = fan_integral;
        }
    }
}
