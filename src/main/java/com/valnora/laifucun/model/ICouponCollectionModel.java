/*
 * Declares a list call typed to CouponCollectionListBean and a submit call with a raw
 * CouponCollectionListLoadListener, each with a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.CouponCollectionListBean;
import com.valnora.laifucun.loadListener.CouponCollectionListLoadListener;

public interface ICouponCollectionModel {

    void getListData(String taskId, CouponCollectionListLoadListener<CouponCollectionListBean> listener);
    void getSubmitData(String taskId, CouponCollectionListLoadListener listener);

}
