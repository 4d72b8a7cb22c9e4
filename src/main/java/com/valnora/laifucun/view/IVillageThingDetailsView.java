/*
 * Callbacks for a detail screen with comments: details and comments arrive as beans without
 * messages, while the comment and Zan actions report only a message.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.VillageThingDetailsBean;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;

/**
 * The two comment callbacks have the same signatures as those in the separate comment list view.
 */
public interface IVillageThingDetailsView extends IBaseView {
    /**
     * 详情
     *
     * @param data
     */
    void loadVillageThingDetailsComplete(VillageThingDetailsBean data);

    /**
     * 评论成功
     *
     * @param msg
     */
    void loadSubmitCommentComplete(String msg);

    /**
     * 获取评论
     *
     * @param data
     */
    void loadCommentsComplete(VillageThingDetailsCommentBean data);

    /**
     * 点赞成功
     *
     * @param msg
     */
    void loadZanComplete(String msg);
}
