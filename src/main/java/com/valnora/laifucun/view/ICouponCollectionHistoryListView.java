/*
 * Callback contract handing a CouponCollectionListBean and a message string to its implementer,
 * the same bean type ICouponCollectionListView uses.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.CouponCollectionListBean;

public interface ICouponCollectionHistoryListView extends IBaseView{
    void loadListData(CouponCollectionListBean data, String msg);
}
