/*
 * Callback contract delivering a GroupBuyingOrderDetailsBean, a plain string through
 * loadInfoWuliuData and a GroupBuyingGoodsDetailsFaceListBean through loadTuanFaceData, each with
 * a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingOrderDetailsBean;

public interface IGroupBuyingOrderDetailsView extends IBaseView {
    void loadInfoData(GroupBuyingOrderDetailsBean data, String msg);
    void loadInfoWuliuData(String data,String msg);
    void loadTuanFaceData(GroupBuyingGoodsDetailsFaceListBean data,String msg);
}
