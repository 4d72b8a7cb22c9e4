package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;

/**
 * Village search and user search results come back through separate callbacks. Follow and unfollow
 * share one message-only callback.
 */
public interface ISearchUserCunView extends IBaseView {
    /**
     * 获取村集合
     *
     * @param data
     * @param msg
     */
    void loadCunListComplete(VillageGuanListBean data, String msg);

    /**
     * 获取人集合
     *
     * @param data
     * @param msg
     */
    void loadUSerListComplete(UserHomeFansBean data, String msg);

    /**
     * 关注、取关成功操作
     *
     * @param msg
     */
    void loadSuccessFollow(String msg);
}
