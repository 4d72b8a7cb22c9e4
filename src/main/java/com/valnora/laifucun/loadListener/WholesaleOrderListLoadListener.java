/*
 * Extends BaseLoadListener with a WholesaleOrderListBean callback and a message-only
 * loadOrderSureData callback.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.WholesaleOrderListBean;

public interface WholesaleOrderListLoadListener<T> extends BaseLoadListener {

    void loadListData(WholesaleOrderListBean bean, String msg);

    void loadOrderSureData(String msg);
}
