/*
 * Callbacks for a comment list screen: fetched comments come as a bean without a message, and
 * posting a comment reports only a message.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;

public interface IVillageThingDetailsCommentListView extends IBaseView {

    /** 评论成功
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
}
