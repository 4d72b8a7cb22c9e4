/*
 * Declares fetching an activity ranking list for a token, reported through a BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ActivityRankingListBean;

public interface IActivityRankingListModel {
    void getListData(String token, BaseLoadListener<ActivityRankingListBean> loadListener);
}
