/*
 * Declares five calls on GroupBuyingGoodsDetailsLoadListener, each taking a task id and fixing its
 * bean type. The GG call reuses GoodsDetailsGGData from the goods detail models. The Tuan list
 * call and the Tuan list dialog call both report GroupBuyingGoodsDetailsListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsListBean;
import com.valnora.laifucun.loadListener.GroupBuyingGoodsDetailsLoadListener;

/**
 * 商品详情
 */
public interface IGroupBuyingGoodsDetailsModel {

    void getInfoData(String taskId, GroupBuyingGoodsDetailsLoadListener<GroupBuyingGoodsDetailsData> listener);
    void getGGData(String taskId, GroupBuyingGoodsDetailsLoadListener<GoodsDetailsGGData> listener);
    void getTuanListData(String taskId, GroupBuyingGoodsDetailsLoadListener<GroupBuyingGoodsDetailsListBean> listener);
    void getTuanListDialogData(String taskId, GroupBuyingGoodsDetailsLoadListener<GroupBuyingGoodsDetailsListBean> listener);
    /**
     * Its bean type is also the one reported by getTuanFace in IGroupBuyingOrderDetailsModel.
     */
    void getTuanFaceListData(String taskId, GroupBuyingGoodsDetailsLoadListener<GroupBuyingGoodsDetailsFaceListBean> listener);

}
