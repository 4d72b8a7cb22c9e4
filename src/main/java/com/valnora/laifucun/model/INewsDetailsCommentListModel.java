/*
 * Two calls share NewsDetailsCommentLoadListener. loadNewsDetailsCommentListData is typed to
 * NewsDetailsCommentListBean, while loadSubmitPingData uses a raw listener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.NewsDetailsCommentListBean;
import com.valnora.laifucun.loadListener.NewsDetailsCommentLoadListener;

public interface INewsDetailsCommentListModel {
    void loadNewsDetailsCommentListData(String type, NewsDetailsCommentLoadListener<NewsDetailsCommentListBean> listener);
    void loadSubmitPingData(String type, NewsDetailsCommentLoadListener listener);

}
