/*
 * Callback contract that delivers a QiNiuBean token result and a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.QiNiuBean;

public interface IApplicantEntityDcsApplyView extends IBaseView {
    void loadQiNiuTokenComplete(QiNiuBean data,String msg);
}
