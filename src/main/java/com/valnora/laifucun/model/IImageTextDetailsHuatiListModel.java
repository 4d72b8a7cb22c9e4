/*
 * Loads a list by a status string, typed to deliver HomeNewTongchengListBean through a
 * BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;

public interface IImageTextDetailsHuatiListModel {
    void getListData(String status, BaseLoadListener<HomeNewTongchengListBean> listener);
}
