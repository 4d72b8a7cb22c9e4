/*
 * Callback contract handing an ApplicantEntityDcsListBean and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ApplicantEntityDcsListBean;

public interface IApplicantEntityDcsView extends IBaseView {
    void loadListData(ApplicantEntityDcsListBean data,String msg);
}
