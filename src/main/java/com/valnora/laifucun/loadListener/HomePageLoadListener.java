/*
 * Thirteen callbacks feed an implementer: goods and news lists, an adv bean, a news type bean, an
 * UpdataApkBean, a GuideBean, a TankuangBean, user info and a DongListBean arrive with a message,
 * and two callbacks pass a message only.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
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

import java.util.List;

public interface HomePageLoadListener<T> extends BaseLoadListener {

    /**
     * Only this callback takes a bare List of HomePageGoodsListBean rather than a wrapper bean.
     */
    void loadSuccessGoodsList(List<HomePageGoodsListBean> bean, String msg);
    void loadSuccess(HomePageBean bean, String msg);
    void loadSuccessAdv(HomePageAdvBean bean, String msg);
    void loadSuccessGoodsNewList(HomePageGoodsNewListBean bean, String msg);
    void loadSuccessNewsList(HomePageNewsListBean bean, String msg);
    void loadSuccessNewsType(HomePageNewsTypeBean bean, String msg);
    void loadSuccessUpdataApk(UpdataApkBean bean, String msg);
    /**
     * Like loadNewUserComplete, this carries no bean, only a message string.
     */
    void loadSuccessRedPacket(String msg);
    void loadSuccessGuide(GuideBean bean,String msg);
    void loadTankuangComplete(TankuangBean bean, String msg);
    void loadMineInforMationData(MineInforMationBean mineInforMationBean, String msg);
    void loadDongListComplete(DongListBean bean, String msg);
    void loadNewUserComplete(String msg);

}
