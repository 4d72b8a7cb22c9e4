/*
 * Callbacks for an order list screen: the list arrives as a bean with a message, and confirming an
 * order reports a message only.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.WholesaleOrderListBean;

public interface IWholesaleOrderListView extends IBaseView {
    /**
     *
     * 获取列表数据
     *
     * @param data
     * @param msg
     */
    void loadListData(WholesaleOrderListBean data, String msg);

    /**
     *
     * 确认订单
     *
     * @param msg
     */
    void loadOrderSureData(String msg);
}
