package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.LocalMerchantsListBean;

/**
 * 本地商家
 */
public interface ILocalMerchantsListModel {
    //获取列表数据
    void getListData(String type, BaseLoadListener<LocalMerchantsListBean> listener);
}
