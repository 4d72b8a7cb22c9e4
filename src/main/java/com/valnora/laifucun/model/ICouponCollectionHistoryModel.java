/*
 * Declares one history list call that reports CouponCollectionListBean through a BaseLoadListener,
 * given a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.CouponCollectionListBean;

public interface ICouponCollectionHistoryModel {

    void getListData(String taskId, BaseLoadListener<CouponCollectionListBean> listener);

}
