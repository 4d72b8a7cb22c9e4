package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.loadListener.MegaphoneLoadListener;

/**
 * 群公告列表
 */
public interface IMegaphoneModel {
    //获取列表数据
    void getListData(String type, MegaphoneLoadListener<MegaphoneListBean> listener);
    //获取类别数据
    void getListTypeData(String pid, MegaphoneLoadListener<MegaphoneTypeBean> listener);
    //删除
    void getDelData(String id, MegaphoneLoadListener listener);
    //获取点赞
    void getZanData(String id, MegaphoneLoadListener listener);
}
