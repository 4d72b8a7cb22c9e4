/*
 * Two loaders take a criteriaKey and return VillageGuanListBean and UserHomeFansBean through
 * SearchUserCunLoadListener. The follow call takes a user_id and uses the listener raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.loadListener.SearchUserCunLoadListener;

/**
 * 搜索界面 C list
 */

public interface ISearchUserCunListModel {

    void loadCunList(String criteriaKey,
                     SearchUserCunLoadListener<VillageGuanListBean> listener);

    void loadUserList(String criteriaKey,
                      SearchUserCunLoadListener<UserHomeFansBean> listener);

    void loadSuccessFollow(String user_id,
                           SearchUserCunLoadListener listener);

}
