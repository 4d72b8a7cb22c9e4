/*
 * Single callback delivering the preferred store order list bean together with a code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PreferredStoreOrderListBean;

public interface PreferredStoreOrderListLoadListener<T> extends BaseLoadListener {

    void loadListData(PreferredStoreOrderListBean listBean, String code);



}
