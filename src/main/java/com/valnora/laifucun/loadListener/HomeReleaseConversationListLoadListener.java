/*
 * Delivers a HomeReleaseConversationListBean through loadListData and a single
 * HomeReleaseConversationBean through loadAddData, each with a message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomeReleaseConversationBean;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;

public interface HomeReleaseConversationListLoadListener<T> extends BaseLoadListener {

    void loadListData(HomeReleaseConversationListBean bean, String msg);
    void loadAddData(HomeReleaseConversationBean bean, String msg);

}
