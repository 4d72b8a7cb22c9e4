/*
 * IBaseView contract with two callbacks, one taking an OptShopClassifyListBean and the other an
 * OptShopClassify2ListBean, each with a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.OptShopClassify2ListBean;
import com.valnora.laifucun.bean.OptShopClassifyListBean;

public interface IOptShopClassifyView extends IBaseView {
    void loadListData(OptShopClassifyListBean data, String tag);
    void loadList2Data(OptShopClassify2ListBean data, String tag);
}
