package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.SplashBean;

/**
 * Splash data and guide data arrive through separate callbacks, each with a bean and a message.
 */
public interface ISplashView extends IBaseView {
    /**
     * 闪屏
     * @param data
     * @param msg
     */
    void loadInfoData(SplashBean data, String msg);

    /**
     *
     * 功能帮助
     *
     * @param data
     * @param msg
     */
    void loadHomePageGuideComplete(GuideBean data, String msg);
}
