/*
 * A FudouOrderListBean arrives through loadListData, and loadOrderSureData passes only a message
 * string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.FudouOrderListBean;

public interface FudouOrderListLoadListener<T> extends BaseLoadListener {

    void loadListData(FudouOrderListBean bean, String msg);
    void loadOrderSureData(String msg);

}
