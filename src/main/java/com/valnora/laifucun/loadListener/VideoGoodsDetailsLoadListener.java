/*
 * Extends BaseLoadListener with two result callbacks: one delivers a VideoGoodsDetailsData with
 * its message, and the other delivers only a message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VideoGoodsDetailsData;

public interface VideoGoodsDetailsLoadListener<T> extends BaseLoadListener {

    void loadInfoData(VideoGoodsDetailsData bean, String msg);

    void loadGuanComplete(String msg);
}
