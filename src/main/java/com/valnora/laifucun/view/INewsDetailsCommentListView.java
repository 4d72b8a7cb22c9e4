/*
 * IBaseView contract: the comment-list callback takes its bean with no tag, while
 * loadSubmitPingComplete takes only a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.NewsDetailsCommentListBean;

public interface INewsDetailsCommentListView extends IBaseView {
    void loadNewsDetailsCommentListComplete(NewsDetailsCommentListBean data);
    void loadSubmitPingComplete(String tag);
}
