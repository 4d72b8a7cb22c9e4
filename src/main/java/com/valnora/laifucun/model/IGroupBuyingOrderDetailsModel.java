/*
 * Declares three calls on GroupBuyingOrderDetailsLoadListener: an info call typed to
 * GroupBuyingOrderDetailsBean, a Wuliu call with the listener raw, and a Tuan face call typed to
 * the same face list bean as IGroupBuyingGoodsDetailsModel.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingOrderDetailsBean;
import com.valnora.laifucun.loadListener.GroupBuyingOrderDetailsLoadListener;

public interface IGroupBuyingOrderDetailsModel {

    void getInfoData(String taskId, GroupBuyingOrderDetailsLoadListener<GroupBuyingOrderDetailsBean> listener);
    void getWuliuData(String taskId, GroupBuyingOrderDetailsLoadListener listener);
    void getTuanFace(String taskId, GroupBuyingOrderDetailsLoadListener<GroupBuyingGoodsDetailsFaceListBean> listener);


}
