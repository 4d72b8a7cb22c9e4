/*
 * Puts every action on one detail page behind a single listener type,
 * MegaphoneDetailsLoadListener. Each method takes one String and a listener: the parameter is
 * named detailsId on getListData, getDetailsData1, getDetailsData and loadNoLikeData, and type on
 * the rest. Eight calls are typed to a bean: the two comment lists to MegaphoneCommentListBean,
 * the two detail loads to MegaphoneDetailsBean, plus report reasons, the shop view, countdown data
 * and submission types. The other thirteen use a raw listener, so what they report back has no
 * declared type here.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.ImageTextDetailsGuanliTgTypeListBean;
import com.valnora.laifucun.bean.ImageTextDetailsJubaoMsgListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.MegaphoneDetailsBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.loadListener.MegaphoneDetailsLoadListener;

/**
 * 群公告详情
 */
public interface IMegaphoneDetailsModel {
    //获取列表数据
    void getListData(String detailsId, MegaphoneDetailsLoadListener<MegaphoneCommentListBean> listener);
    //获取回复列表数据
    void getListByHuifuData(String type, MegaphoneDetailsLoadListener<MegaphoneCommentListBean> listener);
    //获取详情数据
    void getDetailsData1(String detailsId, MegaphoneDetailsLoadListener<MegaphoneDetailsBean> listener);
    //获取详情数据
    void getDetailsData(String detailsId, MegaphoneDetailsLoadListener<MegaphoneDetailsBean> listener);
    //评论
    void getCommentData(String type, MegaphoneDetailsLoadListener listener);
    //编辑删除
    void getDelData(String type, MegaphoneDetailsLoadListener listener);
    //点赞
    void getZanData(String type, MegaphoneDetailsLoadListener listener);
    //评论点赞
    void getZanPingData(String type, MegaphoneDetailsLoadListener listener);
    //删除评论
    void loadDelPingData(String type, MegaphoneDetailsLoadListener listener);
    //举报原因
    void getJubaoMsgListData(String type, MegaphoneDetailsLoadListener<ImageTextDetailsJubaoMsgListBean> listener);
    //管理举报
    void loadGuanliJbData(String type, MegaphoneDetailsLoadListener listener);
    //查看我的橱窗
    void loadShopData(String type, MegaphoneDetailsLoadListener<PreferredStoreMyShopBean> listener);
    //获取倒计时数据
    void loadDaojishiData(String type, MegaphoneDetailsLoadListener<DaojishiBean> listener);
    //结束直播
    void loadEndBoData(String type, MegaphoneDetailsLoadListener listener);
    /**
     * Like loadGuanliJbData and loadGuanliTgData, it takes a type string and a raw listener and
     * declares no result bean.
     */
    void loadGuanliJjData(String type, MegaphoneDetailsLoadListener listener);
    //获取投稿类型数据
    void loadTgTypeData(String type, MegaphoneDetailsLoadListener<ImageTextDetailsGuanliTgTypeListBean> listener);
    //提交投稿
    void loadGuanliTgData(String type, MegaphoneDetailsLoadListener listener);
    //获取分享链接
    void loadShareData(String type, MegaphoneDetailsLoadListener listener);
    //添加收藏
    void loadCangData(String type, MegaphoneDetailsLoadListener listener);
    //关注成功
    void loadSuccessFollow(String type, MegaphoneDetailsLoadListener listener);
    //不感兴趣
    void loadNoLikeData(String detailsId, MegaphoneDetailsLoadListener listener);

}
