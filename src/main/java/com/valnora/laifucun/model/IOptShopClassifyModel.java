/*
 * Declares two loaders keyed by a p_id string. One yields OptShopClassifyListBean and the other
 * OptShopClassify2ListBean, and both report through an OptShopClassifyLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.OptShopClassify2ListBean;
import com.valnora.laifucun.bean.OptShopClassifyListBean;
import com.valnora.laifucun.loadListener.OptShopClassifyLoadListener;

/**
 * 二级分类
 */

public interface IOptShopClassifyModel {

    void getListData(String p_id, OptShopClassifyLoadListener<OptShopClassifyListBean> listener);

    void getList2Data(String p_id, OptShopClassifyLoadListener<OptShopClassify2ListBean> listener);

}
