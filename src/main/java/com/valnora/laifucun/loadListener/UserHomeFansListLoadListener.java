/*
 * Completion callbacks for a user's fans page: the fans bean and the guan cun list bean, each
 * delivered with a code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;

public interface UserHomeFansListLoadListener<T> extends BaseLoadListener {

    void loadUserHomeFansListComplete(UserHomeFansBean bean, String code);

    void loadUserHomeFansGuanCunListComplete(VillageGuanListBean bean, String code);

}
