package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.FaxianHotArticleBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.loadListener.HomeNewFaxianListLoadListener;

/**
 * 首页-发现列表
 */
public interface IHomeNewFaxianListModel {
    //视频列表数据
    void getShipinListData(String page, HomeNewFaxianListLoadListener<HomePageGoodsNewListBean> listener);
    //视频直播列表数据
    void getZhiboListData(String page, HomeNewFaxianListLoadListener<HomePageGoodsNewListBean> listener);
    //热门文章列表数据
    void getHotActicleData(String page, HomeNewFaxianListLoadListener<FaxianHotArticleBean> listener);
    //本村同城列表数据
    void getListData(String page, HomeNewFaxianListLoadListener<HomeNewTongchengListBean> listener);
    //推荐创作者列表数据
    void getTuijianListData(String page, HomeNewFaxianListLoadListener<HomeNewTongchengListBean> listener);
}
