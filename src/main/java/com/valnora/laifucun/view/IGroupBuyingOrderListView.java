/*
 * Callback contract delivering a GroupBuyingOrderListBean with a message, plus a message-only
 * loadOrderSureData callback.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.GroupBuyingOrderListBean;

public interface IGroupBuyingOrderListView extends IBaseView {
    void loadListData(GroupBuyingOrderListBean data, String msg);
    void loadOrderSureData(String msg);
}
