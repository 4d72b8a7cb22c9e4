/*
 * Holds three flat String fields, src, price and p_price, directly on the bean with no nested info
 * object; each is null until set, and none is parsed here.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class GoodsDetailsGGData extends BaseResData {

    private String src;
    private String price;
    private String p_price;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getP_price() {
        return p_price;
    }

    public void setP_price(String p_price) {
        this.p_price = p_price;
    }
}
