/*
 * IBaseView contract where loadListData takes a List of OrderListBean and three order-action
 * callbacks take only a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.OrderListBean;

import java.util.List;

public interface IOrderListView extends IBaseView {
    void loadListData(List<OrderListBean> data, String tag);
    void loadOrderCancelData(String tag);
    void loadOrderSureData(String tag);
    void loadOrderApplyBackData(String tag);
}
