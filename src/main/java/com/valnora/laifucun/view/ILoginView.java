/*
 * IBaseView contract with seven callbacks: three take a LoginBean, one takes only a tag, one takes
 * a GuideBean, and two omit the tag entirely.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.bean.MineInforMationBean;

public interface ILoginView extends IBaseView {

    void loadGotoPhone(LoginBean data, String tag);
    void loadGotoIn(LoginBean data, String tag);
    void loadGotoPsw(LoginBean data, String tag);
    /**
     * Takes the wxCode, type and telPhone Strings and, unlike its neighbours, no tag.
     */
    void loadWx(String wxCode, String type, String telPhone);
    void loadCodeFailure(String tag);

    void loadGetInfo(MineInforMationBean data);

    void loadHomePageGuideComplete(GuideBean data, String tag);
}
