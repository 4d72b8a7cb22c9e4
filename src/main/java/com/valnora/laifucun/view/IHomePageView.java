/*
 * Callback contract with thirteen callbacks, each delivering one result to the implementer. Most
 * pair a bean with a message string; loadHomePageComplete and loadHomePageNewsTypeComplete take
 * only a bean, while loadHomePageRedPacketComplete and loadNewUserComplete take only a message.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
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

public interface IHomePageView extends IBaseView {
    void loadSuccessGoodsListComplete(List<HomePageGoodsListBean> data, String msg); //首页推荐商品列表
    /**
     * Delivers goods as a single HomePageGoodsNewListBean, unlike the List of
     * HomePageGoodsListBean passed to the method above.
     */
    void loadSuccessGoodsListNewComplete(HomePageGoodsNewListBean data, String msg);
    /**
     * Has no message parameter, so this method cannot pass any text along with its result.
     */
    void loadHomePageComplete(HomePageBean data);
    void loadHomePageNewsTypeComplete(HomePageNewsTypeBean data);
    void loadHomePageNewsListComplete(HomePageNewsListBean data,String msg);
    void loadHomePageGuideComplete(GuideBean data,String msg);
    void loadHomePageUpdataApkComplete(UpdataApkBean data,String msg);
    void loadHomePageAdvComplete(HomePageAdvBean data,String msg);
    void loadHomePageRedPacketComplete(String msg);
    void loadMineInforMationComplete(MineInforMationBean data,String msg);
    void loadTankuangComplete(TankuangBean data,String msg);
    void loadDongListComplete(DongListBean data,String msg);
    void loadNewUserComplete(String msg);
}
