/*
 * Callback contract delivering an ApplicantEntityMsgDetailsBean and a message string through
 * loadDetailsData.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ApplicantEntityMsgDetailsBean;

public interface IApplicantEntityMsgDetailsView extends IBaseView {
    void loadDetailsData(ApplicantEntityMsgDetailsBean data,String msg);
}
