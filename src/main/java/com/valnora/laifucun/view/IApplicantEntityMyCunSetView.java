/*
 * Callback contract with three results: a QiNiuBean token, a message-only submit callback, and an
 * ApplicantEntityMyCunSetInfoBean, each with a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ApplicantEntityMyCunSetInfoBean;
import com.valnora.laifucun.bean.QiNiuBean;

public interface IApplicantEntityMyCunSetView extends IBaseView {
    void loadQiNiuTokenComplete(QiNiuBean data, String msg);
    void loadSubmitData(String msg);
    void loadInfoData(ApplicantEntityMyCunSetInfoBean data,String msg);
}
