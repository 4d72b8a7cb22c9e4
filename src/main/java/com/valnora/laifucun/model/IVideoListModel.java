/*
 * Declares the data operations behind a video feed: loading feed lists (general, by author, by
 * single item, by ranking), acting on an item (like, follow, collect, share, dislike), the
 * countdown and splash-ad-end calls, recommended shops, and posting, listing, replying to and
 * deleting comments. Every method takes one String of request parameters and returns nothing,
 * handing its outcome to the VideoListLoadListener passed in. List and detail calls type the
 * listener with the bean they deliver, while action calls take a raw listener, so no payload type
 * is fixed for them. The interface holds no state and sets no call order.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.loadListener.VideoListLoadListener;

/**
 * The five feed loaders share HomeNewTongchengListBean as their payload type, so one listener
 * written for that bean fits any of them.
 */
public interface IVideoListModel {

    //获取列表
    void getListData(String params, VideoListLoadListener<HomeNewTongchengListBean> loadListener);

    //获取某个作者的列表
    void getListByUserHomeCangZanData(String params, VideoListLoadListener<HomeNewTongchengListBean> loadListener);

    //获取某个作者的动态列表
    void getListByUserHomeDongtaiData(String params, VideoListLoadListener<HomeNewTongchengListBean> loadListener);

    //获取某一条列表数据
    void getListByIdData(String params, VideoListLoadListener<HomeNewTongchengListBean> loadListener);

    //获取热度最高、最新的列表数据
    void getListByContentRankingData(String params, VideoListLoadListener<HomeNewTongchengListBean> loadListener);

    //点赞
    void getZanData(String params, VideoListLoadListener loadListener);

    //弹幕点赞/取消
    void getZanPingData(String params, VideoListLoadListener loadListener);

    //点击关注
    void loadSuccessFollow(String params, VideoListLoadListener loadListener);

    //收藏/取消收藏
    void loadCangData(String params, VideoListLoadListener loadListener);

    //分享
    void loadShareData(String params, VideoListLoadListener loadListener);

    //获取倒计时
    void loadDaojishiData(String params, VideoListLoadListener<DaojishiBean> loadListener);

    //开屏广告结束
    void loadEndBoData(String params, VideoListLoadListener loadListener);

    //获取推荐的店
    void loadShopData(String params, VideoListLoadListener<PreferredStoreMyShopBean> loadListener);

    //不喜欢
    void loadNoLikeData(String params, VideoListLoadListener loadListener);

    //发表评论
    void getCommentData(String params, VideoListLoadListener loadListener);

    //获取评论列表
    void getMsgListData(String params, VideoListLoadListener<MegaphoneCommentListBean> loadListener);

    //回复列表
    void getMsgListByHuifuData(String params, VideoListLoadListener<MegaphoneCommentListBean> loadListener);

    //删除评论
    void loadDelPingData(String params, VideoListLoadListener loadListener);

}
