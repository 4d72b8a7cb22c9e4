/*
 * Declares the calls for a detail screen: liking, loading the details, loading their comments and
 * submitting a comment. All four report to the VillageThingDetailsLoadListener type, but only the
 * two loads fix a payload bean, so like and submit leave the payload type open.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.VillageThingDetailsBean;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;
import com.valnora.laifucun.loadListener.VillageThingDetailsLoadListener;

public interface IVillageThingDetailsModel {

    //点赞
    void loadZanData(String params, VillageThingDetailsLoadListener loadListener);

    //加载详情事情数据
    void loadVillageThingDetailsData(String params, VillageThingDetailsLoadListener<VillageThingDetailsBean> loadListener);

    //加载详情事情评论数据
    void loadVillageThingDetailsCommentData(String params, VillageThingDetailsLoadListener<VillageThingDetailsCommentBean> loadListener);

    //提交评论
    void loadSubmitCommentData(String params, VillageThingDetailsLoadListener loadListener);
}
