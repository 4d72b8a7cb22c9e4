/*
 * A key yields VideoGoodsDetailsData through VideoGoodsDetailsLoadListener. getGuanData takes a
 * shop_id and uses the listener raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.VideoGoodsDetailsData;
import com.valnora.laifucun.loadListener.VideoGoodsDetailsLoadListener;

/**
 * 视频商品详情
 */

public interface IVideoGoodsDetailsModel {

    void getInfoData(String key, VideoGoodsDetailsLoadListener<VideoGoodsDetailsData> listener);

    void getGuanData(String shop_id, VideoGoodsDetailsLoadListener listener);

}
