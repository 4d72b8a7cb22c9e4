package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.MyRedPackInListBean;
import com.valnora.laifucun.bean.MyRedPackOutListBean;
import com.valnora.laifucun.bean.MyRedPacketInfoBean;
import com.valnora.laifucun.loadListener.MyRedPacketLoadListener;

/**
 * 我的红包
 */
public interface IMyRedPacketModel {
    //获取用户信息
    void loadUserData(String id, MyRedPacketLoadListener<MyRedPacketInfoBean> listener);
    //获取收入列表
    void loadInData(String page, MyRedPacketLoadListener<MyRedPackInListBean> listener);
    //获取支出列表
    void loadOutData(String page, MyRedPacketLoadListener<MyRedPackOutListBean> listener);
}
