/*
 * Callback contract handing an ApplicantEntityInvitationProfitListBean and a message string to its
 * implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ApplicantEntityInvitationProfitListBean;

public interface IApplicantEntityInvitationProfitView extends IBaseView{
    void loadListData(ApplicantEntityInvitationProfitListBean data,String msg);
}
