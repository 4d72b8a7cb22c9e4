/*
 * Callback contract handing an ApplicantEntityProfitListBean and a message string to its
 * implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean;

public interface IApplicantEntityProfitListView extends IBaseView {
    void loadListData(ApplicantEntityProfitListBean data,String msg);
}
