/*
 * Wraps one HomeReleaseConversationListBean.ListData as info, so a single record shares the list
 * entry type; info is null until set.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class HomeReleaseConversationBean extends BaseResData {

    private HomeReleaseConversationListBean.ListData info;

    public HomeReleaseConversationListBean.ListData getInfo() {
        return info;
    }

    public void setInfo(HomeReleaseConversationListBean.ListData info) {
        this.info = info;
    }
}
