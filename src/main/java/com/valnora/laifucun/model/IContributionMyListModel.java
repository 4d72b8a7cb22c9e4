/*
 * Declares one list call taking a task id and a BaseLoadListener typed to ContributionMyListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ContributionMyListBean;

public interface IContributionMyListModel {

    void getListData(String taskId, BaseLoadListener<ContributionMyListBean> listener);

}
