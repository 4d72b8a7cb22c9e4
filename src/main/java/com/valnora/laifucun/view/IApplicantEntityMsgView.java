/*
 * Callback contract handing an ApplicantEntityMsgListBean and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ApplicantEntityMsgListBean;

public interface IApplicantEntityMsgView extends IBaseView{
    void loadListData(ApplicantEntityMsgListBean data,String msg);
}
