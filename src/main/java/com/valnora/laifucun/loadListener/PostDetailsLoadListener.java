/*
 * Callbacks for a post detail screen: the details and comment list beans arrive with a code, while
 * the comment, zan, follow and red packet actions report only the code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PostDetailsBean;
import com.valnora.laifucun.bean.PostDetailsCommentBean;

public interface PostDetailsLoadListener<T> extends BaseLoadListener {

    void loadSuccessDetails(PostDetailsBean bean, String code);
    void loadSuccessCommentList(PostDetailsCommentBean bean, String code);

    void loadSuccessComment(String code);
    void loadSuccessZan(String code);
    void loadSuccessFollow(String code);
    void loadSuccessRedPacket(String code);


}
