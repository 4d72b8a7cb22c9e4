/*
 * Callback contract handing an ApplicantEntityInvitationListBean and a message string to its
 * implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ApplicantEntityInvitationListBean;

public interface IApplicantEntityInvitationView extends IBaseView{
    void loadListData(ApplicantEntityInvitationListBean data,String msg);
}
