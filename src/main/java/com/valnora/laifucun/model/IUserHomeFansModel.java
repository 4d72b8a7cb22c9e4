/*
 * Both loaders report through UserHomeFansListLoadListener. A user_id yields UserHomeFansBean and
 * a news_id yields VillageGuanListBean, so the type argument differs for each call.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.loadListener.UserHomeFansListLoadListener;

/**
 * 村名片 粉丝
 */

public interface IUserHomeFansModel {

    void loadSuccessList(String user_id,
                         UserHomeFansListLoadListener<UserHomeFansBean> listener);

    void loadGuanCunList(String news_id,
                         UserHomeFansListLoadListener<VillageGuanListBean> listener);

}
