/*
 * Declares a list call typed to CollectGoodsListBean and a Del call that passes
 * CollectGoodsListLoadListener raw, each with a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.CollectGoodsListBean;
import com.valnora.laifucun.loadListener.CollectGoodsListLoadListener;

public interface ICollectGoodsListModel {

    void getListData(String taskId, CollectGoodsListLoadListener<CollectGoodsListBean> listener);
    void getDelData(String taskId, CollectGoodsListLoadListener listener);

}
