/*
 * Two loaders share SplashLoadListener: a page string yields a SplashBean, and a criteria string
 * yields a GuideBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.SplashBean;
import com.valnora.laifucun.loadListener.SplashLoadListener;

/**
 * 闪屏
 */

public interface ISplashModel {

    void getInfoData(String page, SplashLoadListener<SplashBean> listener);

    void loadHomePageGuideData(String criteria, SplashLoadListener<GuideBean> listener);

}
