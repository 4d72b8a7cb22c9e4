/*
 * IBaseView contract with four callbacks: a HomePageGoodsNewListBean, a MapRedPacketInfoBean, a
 * MapRedPacketPiaoBean, and a tag-only loadLingData.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.MapRedPacketInfoBean;
import com.valnora.laifucun.bean.MapRedPacketPiaoBean;

public interface IMapRedPacketListView extends IBaseView {
    /**
     * Same bean type as INewUserShopView.loadListData and the goods callbacks in IOptShopView.
     */
    void loadListData(HomePageGoodsNewListBean data, String tag);
    void loadInfoData(MapRedPacketInfoBean data, String tag);
    void loadPiaoData(MapRedPacketPiaoBean data, String tag);
    void loadLingData(String tag);
}
