/*
 * Plain holder, not a BaseResData subclass, pairing goods_id, price and yun text with a TextView.
 */
package com.valnora.laifucun.bean;

import android.widget.TextView;

public class GoodsNewOrderYunfei {
    private String goods_id;
    /**
     * Holds a strong reference to the view, so the view stays reachable for as long as this object
     * is.
     */
    private TextView tv;
    private String price;
    private String yun;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getYun() {
        return yun;
    }

    public void setYun(String yun) {
        this.yun = yun;
    }
}
