/*
 * IBaseView contract with one callback delivering a HomePageGoodsNewListBean and a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

public interface INewUserShopView extends IBaseView {
    void loadListData(HomePageGoodsNewListBean data, String tag);
}
