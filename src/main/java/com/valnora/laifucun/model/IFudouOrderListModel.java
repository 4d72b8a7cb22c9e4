/*
 * Declares a list call typed to FudouOrderListBean and an order sure call with a raw
 * FudouOrderListLoadListener, each with a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.FudouOrderListBean;
import com.valnora.laifucun.loadListener.FudouOrderListLoadListener;

public interface IFudouOrderListModel {

    void getListData(String taskId, FudouOrderListLoadListener<FudouOrderListBean> listener);
    void getOrderSureData(String taskId, FudouOrderListLoadListener listener);

}
