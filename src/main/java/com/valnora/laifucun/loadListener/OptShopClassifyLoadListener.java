/*
 * Callbacks delivering the two opt shop classify list beans, OptShopClassifyListBean and
 * OptShopClassify2ListBean, each with a code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.OptShopClassify2ListBean;
import com.valnora.laifucun.bean.OptShopClassifyListBean;

public interface OptShopClassifyLoadListener<T> extends BaseLoadListener {
    void loadList2Data(OptShopClassify2ListBean bean, String code);

    void loadListData(OptShopClassifyListBean bean, String code);
}
