/*
 * Declares a list-loading contract whose void method hands its OperationCenterQueryListBean result
 * to a BaseLoadListener instead of returning it.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.OperationCenterQueryListBean;

/**
 * 进出查询列表Model
 */

public interface IOperationCenterQueryListModel {

    void getListData(String tab_id, BaseLoadListener<OperationCenterQueryListBean> listener);

}
