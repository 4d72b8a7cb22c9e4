/*
 * Takes a page string and a raw listener, declaring no result bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;

public interface IMyCouponCollectionModel {
    //优惠券列表
    void getList(String page, BaseLoadListener listener);

}
