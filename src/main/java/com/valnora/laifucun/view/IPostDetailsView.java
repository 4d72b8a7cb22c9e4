/*
 * IBaseView contract with six callbacks: one takes a PostDetailsBean, one a
 * PostDetailsCommentBean, and the other four take only a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.PostDetailsBean;
import com.valnora.laifucun.bean.PostDetailsCommentBean;

public interface IPostDetailsView extends IBaseView {
    void loadDetailsComplete(PostDetailsBean data, String tag);
    void loadCommentListComplete(PostDetailsCommentBean data, String tag);
    void loadCommentComplete(String tag);
    void loadFollow(String tag);
    void loadZanComplete(String tag);
    void loadRedPacketComplete(String tag);
}
