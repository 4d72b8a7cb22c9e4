/*
 * Callbacks for a megaphone release flow: a type list bean, a QiNiuBean token, and a code-only
 * submit result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.QiNiuBean;

public interface MegaphoneReleaseLoadListener<T> extends BaseLoadListener {

    void loadListTypeData(MegaphoneTypeBean listBean, String code);

    void loadQiNiuToken(QiNiuBean listBean, String code);

    void loadSubmitData(String code);
}
