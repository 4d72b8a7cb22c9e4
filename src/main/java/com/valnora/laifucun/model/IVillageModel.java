/*
 * Declares the loaders for a community screen: community, character and other lists, the user's
 * village details and the local village list, plus a follow action. Each takes a String of
 * parameters and reports to a VillageListLoadListener. The community and character lists share
 * VillageListBean as their payload, while follow passes a raw listener with no fixed payload type.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.bean.MyVillageDetailsBean;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherListBean;
import com.valnora.laifucun.loadListener.VillageListLoadListener;

public interface IVillageModel {

    //加载社区数据列表
    void loadVillageListData(String params, VillageListLoadListener<VillageListBean> loadListener);

    //加载农村人物数据列表
    void loadVillageCharacterListData(String params, VillageListLoadListener<VillageListBean> loadListener);

    //加载社区其他数据列表
    void loadVillageOtherListData(String params, VillageListLoadListener<VillageOtherListBean> loadListener);

    //我的乡村详情
    void loadMyVillageDetailsData(String params, VillageListLoadListener<MyVillageDetailsBean> loadListener);

    //点击关注
    void loadSuccessFollow(String params, VillageListLoadListener loadListener);

    //加载本村列表
    void getListBencunData(String params, VillageListLoadListener<CommunityGroupApplicantEntityListBean> loadListener);
}
