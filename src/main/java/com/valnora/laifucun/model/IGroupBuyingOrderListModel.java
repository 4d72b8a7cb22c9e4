/*
 * Declares a list call typed to GroupBuyingOrderListBean and an order sure call with a raw
 * GroupBuyingOrderListLoadListener, both taking a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.GroupBuyingOrderListBean;
import com.valnora.laifucun.loadListener.GroupBuyingOrderListLoadListener;

public interface IGroupBuyingOrderListModel {

    void getListData(String taskId, GroupBuyingOrderListLoadListener<GroupBuyingOrderListBean> listener);
    void getOrderSureData(String taskId, GroupBuyingOrderListLoadListener listener);

}
