/*
 * IBaseView contract with one callback delivering a PreferredStoreOrderListBean and a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.PreferredStoreOrderListBean;

public interface IPreferredStroeOrderListView extends IBaseView {
    void loadListData(PreferredStoreOrderListBean data, String tag);
}
