/*
 * Three callbacks reach an implementer: a QiNiuBean or an ApplicantEntityMyCunSetInfoBean, each
 * with a message, or a bare message for the submit result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityMyCunSetInfoBean;
import com.valnora.laifucun.bean.QiNiuBean;

public interface ApplicantEntityMyCunSetLoadListener<T> extends BaseLoadListener {

    void loadQiNiuToken(QiNiuBean qiNiuBean, String msg);

    void loadInfoData(ApplicantEntityMyCunSetInfoBean bean, String msg);

    void loadSubmitData(String msg);
}
