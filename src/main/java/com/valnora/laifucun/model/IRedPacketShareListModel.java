/*
 * Both loaders take a typeId and report through RedPacketShareListLoadListener. The list call
 * binds it to MyRedPacketShareListListBean and the user-info call to MyRedPacketShareListInfoBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.MyRedPacketShareListInfoBean;
import com.valnora.laifucun.bean.MyRedPacketShareListListBean;
import com.valnora.laifucun.loadListener.RedPacketShareListLoadListener;

/**
 * 分享赚列表
 */

public interface IRedPacketShareListModel {

    void loadListData(String typeId, RedPacketShareListLoadListener<MyRedPacketShareListListBean> listener);

    void loadUserInfoData(String typeId, RedPacketShareListLoadListener<MyRedPacketShareListInfoBean> listener);

}
