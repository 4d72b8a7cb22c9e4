/*
 * Takes a page string; results are typed to MyIntegralListBean through BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyIntegralListBean;

public interface IMyIntegralListModel {
    //积分列表
    void getListData(String page, BaseLoadListener<MyIntegralListBean> listener);

}
