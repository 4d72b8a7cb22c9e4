/*
 * Callbacks for another user's home page: profile data arrives as a bean, and a follow change as a
 * message only.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.UserOtherBean;

public interface IUserHomePageView extends IBaseView {
    /**
     * 他人主页
     *
     */
    void loadUserOtherComplete(UserOtherBean data, String msg);

    /**
     * 关注、取关成功操作
     *
     * @param msg
     */
    void loadSuccessFollow(String msg);
}
