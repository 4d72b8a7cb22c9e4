package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.LocalMerchantsApplyCategoryTypeBean;
import com.valnora.laifucun.loadListener.LocalMerchantsApplyCategoryListLoadListener;

/**
 * 本地商家申请-选择类目
 */
public interface ILocalMerchantsApplyCategoryListModel {
    //获取左边列表数据
    void getLeftListData(String pid, LocalMerchantsApplyCategoryListLoadListener<LocalMerchantsApplyCategoryTypeBean> listener);
    //获取右边列表数据
    void getRightListData(String idCakkd, LocalMerchantsApplyCategoryListLoadListener<LocalMerchantsApplyCategoryTypeBean> listener);
}
