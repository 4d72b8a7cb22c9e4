/*
 * Three calls share NewsDetailsLoadListener. Only loadNewsDetailsData is typed, to
 * NewsDetailsBean; loadSubmitPingData and loadZanData use a raw listener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.NewsDetailsBean;
import com.valnora.laifucun.loadListener.NewsDetailsLoadListener;

public interface INewsDetailsModel {
    //获取详情数据
    void loadNewsDetailsData(String id, NewsDetailsLoadListener<NewsDetailsBean> listener);
    //提交评论
    void loadSubmitPingData(String content, NewsDetailsLoadListener listener);
    //点赞或取消
    void loadZanData(String newsId, NewsDetailsLoadListener listener);

}
