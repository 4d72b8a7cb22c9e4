/*
 * Callback contract delivering two results through separate methods, an
 * ApplicantEntityMyCunInfoBean and an ApplicantEntityMyCunMsgBean, each alongside a message
 * string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ApplicantEntityMyCunInfoBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunMsgBean;

public interface IApplicantEntityMyCunView extends IBaseView{
    void loadInfoData(ApplicantEntityMyCunInfoBean data, String msg);
    void loadMsgData(ApplicantEntityMyCunMsgBean data, String msg);
}
