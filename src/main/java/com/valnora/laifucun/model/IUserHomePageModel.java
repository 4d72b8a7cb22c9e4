/*
 * A user_id yields a UserOtherBean through UserHomePageLoadListener. The follow call also takes a
 * user_id but uses the listener raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.UserOtherBean;
import com.valnora.laifucun.loadListener.UserHomePageLoadListener;

/**
 * 村名片
 */

public interface IUserHomePageModel {

    void loadSuccessUserOther(String user_id,
                              UserHomePageLoadListener<UserOtherBean> listener);

    void loadSuccessFollow(String user_id,
                           UserHomePageLoadListener listener);

}
