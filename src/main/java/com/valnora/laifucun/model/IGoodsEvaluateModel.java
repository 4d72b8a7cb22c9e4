/*
 * Declares getListData and getListData2 with a raw BaseLoadListener, so neither names a result
 * bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;

/**
 * 商品评论发表
 */
public interface IGoodsEvaluateModel {

    void getListData(String taskId, BaseLoadListener listener);
    void getListData2(String taskId, BaseLoadListener listener);

}
