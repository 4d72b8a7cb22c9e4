package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.loadListener.HomeNewGuanzhuListLoadListener;

/**
 * 首页-关注列表
 */
public interface IHomeNewGuanzhuListModel {
    //获取列表数据
    void getListData(String page, HomeNewGuanzhuListLoadListener<HomeNewTongchengListBean> listener);
}
