package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.HomeReleaseConversationBean;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;
import com.valnora.laifucun.loadListener.HomeReleaseConversationListLoadListener;

/**
 * 发布话题
 */
public interface IHomeReleaseConversationListModel {
    //获取列表数据
    void getListData(String page, HomeReleaseConversationListLoadListener<HomeReleaseConversationListBean> listener);
    //添加
    void getAddData(String biaoQian, HomeReleaseConversationListLoadListener<HomeReleaseConversationBean> listener);
}
