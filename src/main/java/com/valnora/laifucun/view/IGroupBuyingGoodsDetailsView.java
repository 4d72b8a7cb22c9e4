/*
 * Callback contract delivering a GroupBuyingGoodsDetailsData, a GoodsDetailsGGData, a
 * GroupBuyingGoodsDetailsFaceListBean and, through two methods, a GroupBuyingGoodsDetailsListBean,
 * each with a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsListBean;

public interface IGroupBuyingGoodsDetailsView extends IBaseView {
    void loadInfoComplete(GroupBuyingGoodsDetailsData data, String msg);
    void loadInfoTuanListComplete(GroupBuyingGoodsDetailsListBean data,String msg);
    void loadInfoTuanFaceListComplete(GroupBuyingGoodsDetailsFaceListBean data,String msg);
    /**
     * Takes the same GroupBuyingGoodsDetailsListBean type as loadInfoTuanListComplete but through
     * its own method, letting an implementer tell the two results apart.
     */
    void loadInfoTuanListDialogComplete(GroupBuyingGoodsDetailsListBean data,String msg);
    void loadGGComplete(GoodsDetailsGGData data,String msg);
}
