/*
 * Three calls share one listener type. Only getListData is typed, to MegaphoneCommentMoreListBean.
 * getCommentData and loadDelPingData take a raw listener and declare no result bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.MegaphoneCommentMoreListBean;
import com.valnora.laifucun.loadListener.ImageTextDetailsMsgMoreListLoadListener;

public interface IImageTextDetailsMsgMoreListModel {
    void getListData(String detailsId, ImageTextDetailsMsgMoreListLoadListener<MegaphoneCommentMoreListBean> listener);
    void getCommentData(String detailsId, ImageTextDetailsMsgMoreListLoadListener listener);
    //删除评论
    void loadDelPingData(String type, ImageTextDetailsMsgMoreListLoadListener listener);
}
