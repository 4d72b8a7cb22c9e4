/*
 * Declares getListData and getListData2, which both report GoodsEvaluateListBean through
 * BaseLoadListener, each taking a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GoodsEvaluateListBean;

/**
 * 商品评论
 */
public interface IGoodsEvaluateListModel {

    void getListData(String taskId, BaseLoadListener<GoodsEvaluateListBean> listener);
    void getListData2(String taskId, BaseLoadListener<GoodsEvaluateListBean> listener);

}
