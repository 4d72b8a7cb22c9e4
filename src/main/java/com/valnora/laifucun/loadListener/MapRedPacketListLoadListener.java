/*
 * Four callbacks: a HomePageGoodsNewListBean, a MapRedPacketPiaoBean and a MapRedPacketInfoBean
 * each come with a message, while loadLingData passes only a message string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.MapRedPacketInfoBean;
import com.valnora.laifucun.bean.MapRedPacketPiaoBean;

public interface MapRedPacketListLoadListener<T> extends BaseLoadListener {

    void loadListData(HomePageGoodsNewListBean bean, String msg);

    void loadPiaoData(MapRedPacketPiaoBean bean, String msg);

    void loadLingData(String msg);

    void loadInfoData(MapRedPacketInfoBean bean, String msg);

}
