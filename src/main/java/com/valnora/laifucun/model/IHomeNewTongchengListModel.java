package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.loadListener.HomeNewTongchengListLoadListener;

/**
 * 首页-同城列表
 */
public interface IHomeNewTongchengListModel {
    //获取列表数据
    void getListData(String page, HomeNewTongchengListLoadListener<HomeNewTongchengListBean> listener);
}
