package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.VideoGoodsDetailsData;

/**
 * Details arrive as VideoGoodsDetailsData. The follow result is message-only.
 */
public interface IVideoGoodsDetailsView extends IBaseView {
    /**
     *
     * 获取商品详情数据
     *
     * @param data
     * @param msg
     */
    void loadInfoData(VideoGoodsDetailsData data, String msg);

    /**
     *
     * 关注
     *
     * @param msg
     */
    void loadGuanComplete(String msg);

}
