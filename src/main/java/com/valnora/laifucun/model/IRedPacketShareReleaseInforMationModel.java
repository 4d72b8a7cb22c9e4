/*
 * Three calls share RedPacketShareReleaseInforMationLoadListener. The img and postId calls use it
 * raw, while the refreshType call binds it to UserBusinessCardBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.UserBusinessCardBean;
import com.valnora.laifucun.loadListener.RedPacketShareReleaseInforMationLoadListener;

/**
 * 分享赚发布信息
 */

public interface IRedPacketShareReleaseInforMationModel {

    void getQiNiuTokenData(String img, RedPacketShareReleaseInforMationLoadListener listener);

    void getSubmitData(String postId, RedPacketShareReleaseInforMationLoadListener listener);

    void loadSuccessUserBusinessCard(String refreshType, RedPacketShareReleaseInforMationLoadListener<UserBusinessCardBean> listener);

}
