/*
 * Holds one goods entry as six strings: goods_id, title, photo, mall_price, sold_num and
 * fan_integral. It extends no base class, so these six fields are all it carries.
 */
package com.valnora.laifucun.bean;

public class HomePageGoodsListBean {

    private String goods_id;
    private String title;
    private String photo;
    /**
     * mall_price, sold_num and fan_integral are strings and must be parsed before arithmetic, for
     * example "19.90" read as a double.
     */
    private String mall_price;
    private String sold_num;
    private String fan_integral;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getMall_price() {
        return mall_price;
    }

    public void setMall_price(String mall_price) {
        this.mall_price = mall_price;
    }

    public String getSold_num() {
        return sold_num;
    }

    public void setSold_num(String sold_num) {
        this.sold_num = sold_num;
    }

    public String getFan_integral() {
        return fan_integral;
    }

    public void setFan_integral(String fan_integral) {
        this.fan_integral = fan_integral;
    }
}
