/*
 * A MegaphoneCommentMoreListBean arrives with a message through loadListData, and the comment and
 * delete callbacks carry only a message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MegaphoneCommentMoreListBean;

public interface ImageTextDetailsMsgMoreListLoadListener<T> extends BaseLoadListener {

    void loadListData(MegaphoneCommentMoreListBean bean, String msg);

    public void loadCommentData(String msg);

    public void loadDelPingData(String msg);

}
