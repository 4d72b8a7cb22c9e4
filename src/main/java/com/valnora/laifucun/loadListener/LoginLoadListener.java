/*
 * Four callbacks: loadWxLogin gets three Strings (openId, head, nickName), loadMyInfo gets a
 * MineInforMationBean with no message, and the other two get a failure message or a GuideBean with
 * a message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.MineInforMationBean;

public interface LoginLoadListener<T> extends BaseLoadListener {

    void loadWxLogin(String openId, String head, String nickName);

    void loadMyInfo(MineInforMationBean mineInforMationBean);

    void loadCodeFailure(String msg);

    void loadSuccessGuide(GuideBean bean, String msg);

}
