/*
 * Callbacks for searching users and cun: a UserHomeFansBean and a VillageGuanListBean, each with a
 * code, plus a code-only follow result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;

public interface SearchUserCunLoadListener<T> extends BaseLoadListener {

    void loadUserListData(UserHomeFansBean listBean, String code);

    void loadCunListData(VillageGuanListBean listBean, String code);

    void loadSuccessFollow(String code);
}
