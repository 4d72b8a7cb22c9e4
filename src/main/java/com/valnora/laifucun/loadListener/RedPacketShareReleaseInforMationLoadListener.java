/*
 * Callbacks for releasing share information: the user business card bean and a QiNiuBean token,
 * each with a code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.UserBusinessCardBean;

public interface RedPacketShareReleaseInforMationLoadListener<T> extends BaseLoadListener {

    void loadSuccessUserBusinessCard(UserBusinessCardBean bean, String code);

    void loadQiNiuToken(QiNiuBean listBean, String code);

}
