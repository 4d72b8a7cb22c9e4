/*
 * Declares a list call typed to FollowShopListBean and a Del call with a raw
 * FollowShopListLoadListener, each with a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.FollowShopListBean;
import com.valnora.laifucun.loadListener.FollowShopListLoadListener;

public interface IFollowShopListModel {

    void getListData(String taskId, FollowShopListLoadListener<FollowShopListBean> listener);
    void getDelData(String taskId, FollowShopListLoadListener listener);

}
