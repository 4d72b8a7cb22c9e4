package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.loadListener.MineInforMationLoadListener;

/**
 * 我的-信息
 */
public interface IMineInforMationModel {
    //获取村站信息
    void getCunStation(String cityId, MineInforMationLoadListener<CunStationBean> listener);
    //获取七牛云uploadToken
    void getQiNiuTokenData(String shopId, MineInforMationLoadListener<QiNiuBean> listener);
    //提交
    void getSubmitData(String id, MineInforMationLoadListener listener);
    //获取订单状态数量
    void getOrderCount(String id, MineInforMationLoadListener<OrderCountBean> listener);
    //个人信息
    void loadMineInforMationData(String type, MineInforMationLoadListener<MineInforMationBean> listener);
    //地址管理
    void getAdds(String id, MineInforMationLoadListener<AddsBean> listener);
    //导航数据
    void loadHomePageGuideData(String type, MineInforMationLoadListener<GuideBean> listener);
    //获取更多
    void getMore(String id, MineInforMationLoadListener<MineMoreBean> listener);
}
