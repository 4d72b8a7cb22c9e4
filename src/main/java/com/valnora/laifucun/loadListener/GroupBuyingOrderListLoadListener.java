/*
 * Mirrors FudouOrderListLoadListener: a GroupBuyingOrderListBean arrives through loadListData, and
 * loadOrderSureData passes a message only.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GroupBuyingOrderListBean;

public interface GroupBuyingOrderListLoadListener<T> extends BaseLoadListener {

    void loadListData(GroupBuyingOrderListBean bean, String msg);
    void loadOrderSureData(String msg);

}
