/*
 * Declares one list call taking a task id and a BaseLoadListener typed to GoodsUserListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GoodsUserListBean;

public interface IGoodsUserListModel {

    void getListData(String taskId, BaseLoadListener<GoodsUserListBean> listener);

}
