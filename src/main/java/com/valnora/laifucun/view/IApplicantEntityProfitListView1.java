/*
 * Same shape as IApplicantEntityProfitListView, but typed to deliver an
 * ApplicantEntityProfitListBean1 with a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean1;

public interface IApplicantEntityProfitListView1 extends IBaseView {
    void loadListData(ApplicantEntityProfitListBean1 data, String msg);
}
