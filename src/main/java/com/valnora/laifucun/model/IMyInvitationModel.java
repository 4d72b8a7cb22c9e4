/*
 * Takes a page string and a BaseLoadListener typed to MyInvitationListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyInvitationListBean;

public interface IMyInvitationModel {
    //邀请列表
    void getListData(String page, BaseLoadListener<MyInvitationListBean> listener);

}
