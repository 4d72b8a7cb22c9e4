/*
 * Callbacks for news detail comments: a comment list bean with its code, and a code-only result
 * for submitting a ping.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.NewsDetailsCommentListBean;

public interface NewsDetailsCommentLoadListener<T> extends BaseLoadListener {

    void loadSuccessNewsDetailsCommentList(NewsDetailsCommentListBean bean, String code);

    void loadSubmitPing(String code);
}
