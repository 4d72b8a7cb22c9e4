/*
 * Takes a page string; results are typed to MyIntegralDetailsListBean through BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyIntegralDetailsListBean;

public interface IMyIntegralDetailsListModel {
    //积分明细列表
    void getListData(String page, BaseLoadListener<MyIntegralDetailsListBean> listener);

}
