package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

/**
 * The goods list uses HomePageGoodsNewListBean. The follow result is message-only.
 */
public interface IVideoGoodsListView extends IBaseView {
    /**
     *
     * 获取列表数据
     *
     * @param data
     * @param msg
     */
    void loadListData(HomePageGoodsNewListBean data, String msg);

    /**
     *
     * 关注
     *
     * @param msg
     */
    void loadGuanComplete(String msg);
}
