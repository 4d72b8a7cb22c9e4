/*
 * IBaseView contract with one callback delivering a MyInvitationListBean and a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MyInvitationListBean;

public interface IMyInvitationView extends IBaseView {
    void loadListData(MyInvitationListBean data, String tag);
}
