package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.GuanListBean;
import com.valnora.laifucun.loadListener.GuanListLoadListener;

/**
 * 关注列表
 */
public interface IGuanListModel {
    //获取列表数据
    void getListData(String page, GuanListLoadListener<GuanListBean> listener);
    //删除
    void getDelData(String id, GuanListLoadListener listener);
}
