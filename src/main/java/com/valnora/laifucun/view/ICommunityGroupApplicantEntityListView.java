/*
 * Callback contract delivering a CommunityGroupApplicantEntityListBean with a message, plus
 * message-only callbacks loadDelData and loadAddData.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;

public interface ICommunityGroupApplicantEntityListView extends IBaseView {
    void loadListData(CommunityGroupApplicantEntityListBean data,String msg);
    void loadDelData(String msg);
    void loadAddData(String msg);
}
