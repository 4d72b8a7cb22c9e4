/*
 * Callbacks for a village screen that receives its own village details, several village lists, a
 * group list, and follow and address results; of the bean callbacks, only the group list passes a
 * message, and action outcomes arrive as messages.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.bean.MyVillageDetailsBean;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherListBean;

/**
 * The plain village list and the character list share VillageListBean, so separate methods let the
 * implementer tell the two results apart.
 */
public interface IVillageView extends IBaseView {
    void loadMyVillageDetailsComplete(MyVillageDetailsBean data);

    /**
     * 获取村列表
     *
     * @param data
     */
    void loadVillageListComplete(VillageListBean data);

    /**
     * 关注、取关成功
     *
     * @param msg
     */
    void loadSuccessFollow(String msg);

    /**
     * 获取村列表
     *
     * @param data
     */
    void loadVillageCharacterListComplete(VillageListBean data);

    /**
     * 获取集团列表
     *
     * @param data
     * @param msg
     */
    void loadVillageTuanListData(CommunityGroupApplicantEntityListBean data, String msg);

    /**
     * 切换城市
     *
     * @param msg
     */
    void loadGotoCunAddrsComplete(String msg);

    /**
     * 获取其他村列表
     *
     * @param data
     */
    void loadVillageOtherListComplete(VillageOtherListBean data);
}
