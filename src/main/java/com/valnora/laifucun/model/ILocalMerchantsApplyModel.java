package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;

/**
 * 本地商家申请
 */
public interface ILocalMerchantsApplyModel {
    //提交数据
    void submitData(String categoryId, BaseLoadListener listener);
}
