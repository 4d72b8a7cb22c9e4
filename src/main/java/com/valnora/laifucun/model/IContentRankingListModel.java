/*
 * Declares a list call and a His list call that both report ContentRankingListBean through
 * BaseLoadListener, each taking a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ContentRankingListBean;

public interface IContentRankingListModel {

    void getListData(String taskId, BaseLoadListener<ContentRankingListBean> listener);
    void getHisListData(String taskId, BaseLoadListener<ContentRankingListBean> listener);

}
