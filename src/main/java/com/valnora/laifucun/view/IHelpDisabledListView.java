/*
 * Callback contract handing a HomePageGoodsNewListBean and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

public interface IHelpDisabledListView extends IBaseView {
    void loadListData(HomePageGoodsNewListBean data,String msg);
}
