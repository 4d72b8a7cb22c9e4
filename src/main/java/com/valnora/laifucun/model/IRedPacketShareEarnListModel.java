/*
 * Both loaders take a typeId and share RedPacketShareEarnListLoadListener. One binds it to
 * RedPacketShareEarnListListBean and the other to ShareBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.RedPacketShareEarnListListBean;
import com.valnora.laifucun.bean.ShareBean;
import com.valnora.laifucun.loadListener.RedPacketShareEarnListLoadListener;

/**
 * 分享赚列表
 */

public interface IRedPacketShareEarnListModel {

    void loadListData(String typeId, RedPacketShareEarnListLoadListener<RedPacketShareEarnListListBean> listener);

    void loadShareData(String typeId, RedPacketShareEarnListLoadListener<ShareBean> listener);

}
