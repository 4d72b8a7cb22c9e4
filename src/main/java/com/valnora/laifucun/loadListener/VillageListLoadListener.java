/*
 * Extends BaseLoadListener with seven result callbacks. Five hand over a bean with its message,
 * while loadFailureGotoCunAddrs and loadSuccessFollow carry only a message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.bean.MyVillageDetailsBean;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherListBean;

public interface VillageListLoadListener<T> extends BaseLoadListener {

    void loadSuccessVillageList(VillageListBean bean, String msg);

    /**
     * Takes the same VillageListBean as loadSuccessVillageList, so the method that is called, not
     * the bean type, marks which list arrived.
     */
    void loadSuccessVillageCharacterList(VillageListBean bean, String msg);

    void loadSuccessVillageOtherList(VillageOtherListBean bean, String msg);

    /**
     * This failure-named callback is separate from the inherited loadFailure, so an implementer
     * can handle this case on its own path.
     */
    void loadFailureGotoCunAddrs(String msg);

    void loadSuccessFollow(String msg);

    void loadSuccessMyVillageDetails(MyVillageDetailsBean bean, String msg);

    void loadVillageTuanListData(CommunityGroupApplicantEntityListBean bean, String msg);

}
