/*
 * IBaseView contract with one callback taking a MyCouponCollectionListBean and a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MyCouponCollectionListBean;

public interface IMyCouponCollectionListView extends IBaseView {
    void loadListData(MyCouponCollectionListBean data, String tag);
}
