/*
 * Each method passes one HttpUtils request to BaseModelImpl.load and names the
 * MapRedPacketListLoadListener callback that a code-200 reply reaches; other codes and errors are
 * handled by load alone.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.MapRedPacketInfoBean;
import com.valnora.laifucun.bean.MapRedPacketPiaoBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.MapRedPacketListLoadListener;

/**
 * 天天领红包 Model层: the packet's info, claiming it, the merchants' tickets and the goods list.
 */
public class MapRedPacketListModelImpl extends BaseModelImpl implements IMapRedPacketListModel {
    /**
     * Log tag that load writes refusals and errors under.
     */
    private static final String TAG = "MapRedPacketListModelImpl";

    @Override
    public void getListData(String type, MapRedPacketListLoadListener<HomePageGoodsNewListBean> listener) {
        // The goods list reuses the general goods request and passes the type string through
        // unchanged.
        load(TAG, HttpUtils.getGoodsListData(type), listener, resData -> listener.loadListData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void getLingData(String type, MapRedPacketListLoadListener listener) {
        // Claiming returns no data: only the msg reaches loadLingData, and a refusal goes to
        // loadFailure instead.
        load(TAG, HttpUtils.getMapRedPacketLingData(type), listener, resData -> listener.loadLingData(resData.getMsg()));
    }

    @Override
    public void getPiaoData(String type, MapRedPacketListLoadListener<MapRedPacketPiaoBean> listener) {
        load(TAG, HttpUtils.getMapRedPacketPiaoData(type), listener, resData -> listener.loadPiaoData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void getInfoData(String type, MapRedPacketListLoadListener<MapRedPacketInfoBean> listener) {
        // Info and tickets answer through separate callbacks, so their results never share one.
        load(TAG, HttpUtils.getMapRedPacketInfoData(type), listener, resData -> listener.loadInfoData(resData.getData(), resData.getMsg()));
    }
}
