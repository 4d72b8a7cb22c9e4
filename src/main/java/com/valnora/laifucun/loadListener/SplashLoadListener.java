/*
 * Callbacks for the splash screen: the splash info bean and the guide bean, each delivered with a
 * code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.SplashBean;

public interface SplashLoadListener<T> extends BaseLoadListener {

    void loadSuccessInfo(SplashBean bean, String code);

    void loadSuccessGuide(GuideBean bean, String code);
}
