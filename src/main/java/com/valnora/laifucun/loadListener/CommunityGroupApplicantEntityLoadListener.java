/*
 * List results arrive as a CommunityGroupApplicantEntityListBean with a message, while the delete
 * and add callbacks pass only a message string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;

public interface CommunityGroupApplicantEntityLoadListener<T> extends BaseLoadListener {

    void loadListData(CommunityGroupApplicantEntityListBean bean, String msg);

    void loadDelData(String msg);
    void loadAddData(String msg);

}
