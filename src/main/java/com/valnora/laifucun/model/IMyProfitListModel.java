/*
 * loadMyProfitListData takes a page string and a BaseLoadListener typed to MyProfitListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyProfitListBean;

public interface IMyProfitListModel {
    //收益列表
    void loadMyProfitListData(String page, BaseLoadListener<MyProfitListBean> listener);

}
