/*
 * Gathers the home screen's loads into one contract: each method takes a single String, named type
 * in every signature, and a HomePageLoadListener whose type argument names the bean a caller
 * should expect. Only loadHomePageRedPacketData and loadNewUserData take a raw listener with no
 * result type. Only loadFudouGoodsListData is typed to a List rather than a single bean. No call
 * order is declared here.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.DongListBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.HomePageAdvBean;
import com.valnora.laifucun.bean.HomePageBean;
import com.valnora.laifucun.bean.HomePageGoodsListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.bean.HomePageNewsTypeBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.TankuangBean;
import com.valnora.laifucun.bean.UpdataApkBean;
import com.valnora.laifucun.loadListener.HomePageLoadListener;

import java.util.List;

/**
 * Implementations must provide all thirteen loads, so adding a method here forces every
 * implementing class to add it as well.
 */
public interface IHomePageModel {
    //弹框
    void loadTankuangComplete(String type, HomePageLoadListener<TankuangBean> listener);
    ///检查更新
    void loadHomePageUpdataApkData(String type, HomePageLoadListener<UpdataApkBean> listener);
    //主界面儿数据
    void loadHomePageData(String type, HomePageLoadListener<HomePageBean> listener);
    //导航数据
    void loadHomePageGuideData(String type, HomePageLoadListener<GuideBean> listener);
    //红包数据
    void loadHomePageRedPacketData(String type, HomePageLoadListener listener);
    //活动列表数据
    void loadHomePageListData(String type, HomePageLoadListener<HomePageNewsListBean> listener);
    //活动类型列表数据
    void loadHomePageNewsTypeData(String type, HomePageLoadListener<HomePageNewsTypeBean> listener);
    //轮播图数据
    void loadHomePageAdvData(String type, HomePageLoadListener<HomePageAdvBean> listener);
    //新人数据
    void loadNewUserData(String type, HomePageLoadListener listener);
    //福豆兑换列表数据
    void loadFudouGoodsListData(String type, HomePageLoadListener<List<HomePageGoodsListBean>> listener);
    //商品列表数据
    void loadHomePageGoodsListData1(String type, HomePageLoadListener<HomePageGoodsNewListBean> listener);
    //动态列表
    void loadDongListData(String type, HomePageLoadListener<DongListBean> listener);
    //个人信息
    void loadMineInforMationData(String type, HomePageLoadListener<MineInforMationBean> listener);
}
