/*
 * Loads a PreferredStoreOrderListBean filtered by a state string and delivers it through
 * PreferredStoreOrderListLoadListener, not as a return value.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.PreferredStoreOrderListBean;
import com.valnora.laifucun.loadListener.PreferredStoreOrderListLoadListener;

/**
 * 优选商家订单
 */

public interface IPreferredStoreOrderListModel {

    void getListData(String state, PreferredStoreOrderListLoadListener<PreferredStoreOrderListBean> listener);

}
