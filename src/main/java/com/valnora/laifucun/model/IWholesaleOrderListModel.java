/*
 * Declares loading wholesale orders and confirming receipt, both reported through
 * WholesaleOrderListLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.WholesaleOrderListBean;
import com.valnora.laifucun.loadListener.WholesaleOrderListLoadListener;

public interface IWholesaleOrderListModel {

    /**
     * Loads the order list, whose results arrive as a WholesaleOrderListBean.
     */
    void getListData(String params, WholesaleOrderListLoadListener<WholesaleOrderListBean> loadListener);

    //确定收货
    void getOrderSureData(String params, WholesaleOrderListLoadListener loadListener);

}
