/*
 * Callbacks for a video feed screen, grouped by what they carry: the list, comment list, shop and
 * DaojishiBean results arrive as beans with a message, and the remaining actions arrive as a
 * message alone.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;

public interface IVideoListView extends IBaseView {
    /**
     * 获取信息列表
     *
     * @param data
     * @param msg
     */
    void loadListData(HomeNewTongchengListBean data, String msg);

    void loadMsgListData(MegaphoneCommentListBean data, String msg);

    /**
     * 获取店铺内容
     *
     * @param data
     * @param msg
     */
    void loadShopData(PreferredStoreMyShopBean data, String msg);

    /**
     * Message-only callbacks such as this carry no item identity, so the implementer must remember
     * which entry the action targeted.
     */
    void loadNoLikeData(String msg);

    void loadDaojishiData(DaojishiBean data, String msg);

    void loadZanData(String msg);

    void loadZanPingData(String msg);

    void loadDelPingData(String msg);

    void loadCangData(String msg);

    void loadGuanData(String msg);

    void loadCommentData(String msg);
}
