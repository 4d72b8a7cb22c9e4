/*
 * A state string selects the OrderListBean list. The other three calls take an order_id or
 * order_sn and use the listener raw, declaring no typed result.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.OrderListBean;
import com.valnora.laifucun.loadListener.OrderListLoadListener;

import java.util.List;

/**
 * 村超订单
 */

public interface IOrderListModel {

    void getListData(String state, OrderListLoadListener<List<OrderListBean>> listener);
    void getOrderCancelData(String order_id, OrderListLoadListener listener);
    void getOrderSureData(String order_id, OrderListLoadListener listener);
    void getOrderApplyBackData(String order_sn, OrderListLoadListener listener);

}
