/*
 * Has the info, Shoucang and GG calls of IGoodsDetailsModel, without getAddCarData, all on
 * GoodsDetailsLoadListener. getShoucangData passes the listener raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.loadListener.GoodsDetailsLoadListener;

/**
 * 商品详情
 */
public interface IBuyLimitGoodsDetailsModel {

    void getInfoData(String taskId, GoodsDetailsLoadListener<GoodsDetailsData> listener);
    void getShoucangData(String taskId, GoodsDetailsLoadListener listener);
    void getGGData(String taskId, GoodsDetailsLoadListener<GoodsDetailsGGData> listener);

}
