/*
 * Loads a PingListBean for one goods_commonid and hands it to a BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PingListBean;

/**
 * 评论列表Model
 */

public interface IPingListModel {

    void getListData(String goods_commonid, BaseLoadListener<PingListBean> listener);

}
