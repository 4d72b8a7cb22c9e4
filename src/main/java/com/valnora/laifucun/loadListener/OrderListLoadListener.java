/*
 * Callbacks for an order list: the list arrives as a java.util.List of OrderListBean, while
 * cancel, sure and apply-back report only a code.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.OrderListBean;

import java.util.List;

public interface OrderListLoadListener<T> extends BaseLoadListener {

    void loadListData(List<OrderListBean> list, String code);
    void loadOrderCancelData(String code);
    void loadOrderSureData(String code);
    void loadOrderApplyBackData(String code);
}
