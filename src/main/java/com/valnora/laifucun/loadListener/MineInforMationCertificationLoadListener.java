/*
 * Callbacks for certification: a code-only submit result and a QiNiuBean token with its code.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.QiNiuBean;

public interface MineInforMationCertificationLoadListener<T> extends BaseLoadListener {

    void loadSubmitData(String code);

    void loadQiNiuTokenData(QiNiuBean listBean, String code);
}
