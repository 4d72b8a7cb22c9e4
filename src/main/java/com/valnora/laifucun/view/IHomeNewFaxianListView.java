/*
 * Callback contract with five list callbacks, each with a message string; HomeNewTongchengListBean
 * comes through two of them, HomePageGoodsNewListBean through two more, and FaxianHotArticleBean
 * through loadHotActicleData.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.FaxianHotArticleBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

public interface IHomeNewFaxianListView extends IBaseView {
    void loadListFaxianData(HomeNewTongchengListBean data,String msg);
    void loadShipinListData(HomePageGoodsNewListBean data,String msg);
    void loadZhiboListData(HomePageGoodsNewListBean data,String msg);
    void loadTuijianListData(HomeNewTongchengListBean data,String msg);
    void loadHotActicleData(FaxianHotArticleBean data,String msg);
}
