/*
 * Declares one list call taking a task id and a BaseLoadListener typed to GroupBuyingListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GroupBuyingListBean;

public interface IGroupBuyingListModel {

    void getListData(String taskId, BaseLoadListener<GroupBuyingListBean> listener);

}
