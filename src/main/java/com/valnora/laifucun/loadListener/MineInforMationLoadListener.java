/*
 * Callbacks for the mine information screen, each passing a code string. Most also carry a bean:
 * information, QiNiuBean token, more entries, adds, guide, cun station and order count. The submit
 * result carries only the code.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.QiNiuBean;

public interface MineInforMationLoadListener<T> extends BaseLoadListener {

    void loadMineInforMationData(MineInforMationBean bean, String code);

    void loadSubmitData(String code);

    void loadQiNiuTokenData(QiNiuBean listBean, String code);

    void loadMore(MineMoreBean listBean, String code);

    void loadAddsSuccess(AddsBean bean, String code);

    void loadSuccessGuide(GuideBean bean, String code);

    void loadCunStationComplete(CunStationBean bean, String code);

    void loadOrderCountComplete(OrderCountBean bean, String code);
}
