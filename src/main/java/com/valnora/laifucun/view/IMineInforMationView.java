/*
 * IBaseView contract with eight callbacks; all but loadSubmitComplete deliver a bean, covering
 * MineInforMationBean, QiNiuBean, CunStationBean, MineMoreBean, AddsBean, GuideBean and
 * OrderCountBean.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.QiNiuBean;

public interface IMineInforMationView extends IBaseView {
    void loadMineInforMationComplete(MineInforMationBean data, String tag);
    void loadSubmitComplete(String tag);
    void loadQiNiuTokenComplete(QiNiuBean data, String tag);
    void loadCunStationComplete(CunStationBean data, String tag);
    void loadMore(MineMoreBean data, String tag);
    void loadAddsSuccess(AddsBean data, String tag);
    /**
     * Same name and parameters as ILoginView.loadHomePageGuideComplete, so one class could
     * implement both interfaces with a single method body.
     */
    void loadHomePageGuideComplete(GuideBean data, String tag);
    void loadOrderCountComplete(OrderCountBean data, String tag);
}
