/*
 * Six void loaders all report through PostDetailsLoadListener. Only the details and comment-list
 * calls bind it to a bean type; the other four use it raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.PostDetailsBean;
import com.valnora.laifucun.bean.PostDetailsCommentBean;
import com.valnora.laifucun.loadListener.PostDetailsLoadListener;

/**
 * 帖子详情
 */

public interface IPostDetailsModel {

    void loadPostDetailsData(String good_id, PostDetailsLoadListener<PostDetailsBean> listener);

    /**
     * Takes the same good_id as the details call but uses the listener raw, so no result type is
     * declared.
     */
    void loadPostDetailsCommentData(String good_id, PostDetailsLoadListener listener);

    void loadPostDetailsCommentListData(String postId, PostDetailsLoadListener<PostDetailsCommentBean> listener);

    void loadPostDetailsZanData(String postId, PostDetailsLoadListener listener);

    void loadPostDetailsRedPacketData(String postId, PostDetailsLoadListener listener);

    void loadSuccessFollow(String userId, PostDetailsLoadListener listener);

}
