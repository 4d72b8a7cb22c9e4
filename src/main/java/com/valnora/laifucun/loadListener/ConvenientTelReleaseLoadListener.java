/*
 * Three callbacks: a ConvenientTelTypeListBean and a QiNiuBean, each paired with a message, and a
 * submit result that carries only a message string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ConvenientTelTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;

public interface ConvenientTelReleaseLoadListener<T> extends BaseLoadListener {

    void loadTelTypeData(ConvenientTelTypeListBean bean, String msg);
    void loadQiNiuToken(QiNiuBean qiNiuBean, String msg);
    void loadSubmitData(String msg);

}
