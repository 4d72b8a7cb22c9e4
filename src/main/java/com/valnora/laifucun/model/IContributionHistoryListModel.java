/*
 * Declares two list calls, plain and Content, that both report ContributionHistoryListBean through
 * a BaseLoadListener passed with a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ContributionHistoryListBean;

public interface IContributionHistoryListModel {

    void getListData(String taskId, BaseLoadListener<ContributionHistoryListBean> listener);
    void getContentListData(String taskId, BaseLoadListener<ContributionHistoryListBean> listener);

}
