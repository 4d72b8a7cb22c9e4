/*
 * Carries one goods_id string, readable directly as a public field or through its accessors.
 */
package com.valnora.laifucun.bean;

public class SignedBean {
    public String goods_id;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
