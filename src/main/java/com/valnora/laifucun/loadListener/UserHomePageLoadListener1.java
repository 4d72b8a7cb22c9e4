/*
 * Extends BaseLoadListener with five result callbacks: two take the same HomeNewTongchengListBean,
 * one takes a UserOtherBean1, and two carry only a message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.UserOtherBean1;

public interface UserHomePageLoadListener1<T> extends BaseLoadListener {

    void loadListData(HomeNewTongchengListBean bean, String msg);

    void loadListData1(HomeNewTongchengListBean bean, String msg);

    void loadSuccessUserOther(UserOtherBean1 bean, String msg);

    void loadSuccessFollow(String msg);

    void loadSuccessKaitong(String msg);
}
