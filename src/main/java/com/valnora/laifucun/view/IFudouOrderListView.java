/*
 * Callback contract delivering a FudouOrderListBean with a message, plus a message-only
 * loadOrderSureData callback.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.FudouOrderListBean;

public interface IFudouOrderListView extends IBaseView {
    void loadListData(FudouOrderListBean data, String msg);
    void loadOrderSureData(String msg);
}
