package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.LocalMerchantsApplyLabelListBean;

/**
 * 本地商家申请
 */
public interface ILocalMerchantsApplyLabelModel {
    //获取标签数据
    void getLabelData(String status, BaseLoadListener<LocalMerchantsApplyLabelListBean> listener);
}
