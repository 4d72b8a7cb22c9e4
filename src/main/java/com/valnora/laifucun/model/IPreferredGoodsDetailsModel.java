/*
 * Two typed loaders take one key string each, for GoodsDetailsData and GoodsDetailsGGData. The
 * share call takes a goodsCommonId and a raw GoodsDetailsLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.loadListener.GoodsDetailsLoadListener;

/**
 * 优选商品详情
 */

public interface IPreferredGoodsDetailsModel {

    void getInfoData(String key, GoodsDetailsLoadListener<GoodsDetailsData> listener);

    void getGGData(String key, GoodsDetailsLoadListener<GoodsDetailsGGData> listener);

    void getAddGoodsShareData(String goodsCommonId, GoodsDetailsLoadListener listener);

}
