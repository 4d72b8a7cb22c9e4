/*
 * Declares loading comment data as VillageThingDetailsCommentBean and submitting a new comment;
 * both report through VillageThingDetailsCommentListLoadListener, the submit with a raw listener
 * type.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;
import com.valnora.laifucun.loadListener.VillageThingDetailsCommentListLoadListener;

public interface IVillageThingDetailsCommentListModel {

    //加载详情事情评论数据
    void loadVillageThingDetailsCommentData(String params, VillageThingDetailsCommentListLoadListener<VillageThingDetailsCommentBean> loadListener);

    //提交评论
    void loadSubmitCommentData(String params, VillageThingDetailsCommentListLoadListener loadListener);
}
