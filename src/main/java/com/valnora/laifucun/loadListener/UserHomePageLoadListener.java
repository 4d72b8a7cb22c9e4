/*
 * Callbacks for a user home page: the UserOtherBean with a code, and a code-only follow result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.UserOtherBean;

public interface UserHomePageLoadListener<T> extends BaseLoadListener {

    void loadSuccessUserOther(UserOtherBean bean, String code);

    void loadSuccessFollow(String code);
}
