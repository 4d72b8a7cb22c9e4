/*
 * Declares four calls on GoodsDetailsLoadListener, each taking a task id. The info and GG calls
 * type the listener with GoodsDetailsData and GoodsDetailsGGData, while the add car and Shoucang
 * calls pass it raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.loadListener.GoodsDetailsLoadListener;

/**
 * 商品详情
 */
public interface IGoodsDetailsModel {

    void getInfoData(String taskId, GoodsDetailsLoadListener<GoodsDetailsData> listener);
    void getAddCarData(String taskId, GoodsDetailsLoadListener listener);
    void getShoucangData(String taskId, GoodsDetailsLoadListener listener);
    void getGGData(String taskId, GoodsDetailsLoadListener<GoodsDetailsGGData> listener);

}
