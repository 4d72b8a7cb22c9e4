/*
 * Five calls share UserHomePageLoadListener1. A user_id selects a UserOtherBean1 or a raw follow
 * result, and a tab_id drives one raw call plus two loaders of HomeNewTongchengListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.loadListener.UserHomePageLoadListener1;

/**
 * 街坊
 */

public interface IUserHomePageModel1 {

    void loadSuccessUserOther(String user_id,
                              UserHomePageLoadListener1<UserOtherBean1> listener);

    void loadSuccessFollow(String user_id,
                           UserHomePageLoadListener1 listener);

    void getKaitongData(String tab_id,
                        UserHomePageLoadListener1 listener);

    void getListData(String tab_id,
                     UserHomePageLoadListener1<HomeNewTongchengListBean> listener);

    /**
     * Has the same parameter and result type as getListData, so only the method chosen tells the
     * two calls apart.
     */
    void getListData1(String tab_id,
                      UserHomePageLoadListener1<HomeNewTongchengListBean> listener);

}
