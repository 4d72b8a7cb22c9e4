/*
 * Extends BaseLoadListener with twelve result callbacks. Four hand over a bean with its message:
 * the list, shop, MegaphoneCommentListBean and DaojishiBean callbacks. The other eight report an
 * outcome through a message alone.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;

public interface VideoListLoadListener<T> extends BaseLoadListener {

    /**
     * The same HomeNewTongchengListBean signature appears as loadListData in
     * UserHomePageLoadListener1, so one list bean serves both contracts.
     */
    void loadListData(HomeNewTongchengListBean bean, String msg);

    void loadShopData(PreferredStoreMyShopBean bean, String msg);

    void loadZanData(String msg);

    void loadNoLikeData(String msg);

    void loadCangData(String msg);

    void loadEndBoData(String msg);

    void loadDelPingData(String msg);

    void loadZanPingData(String msg);

    void loadMsgListData(MegaphoneCommentListBean bean, String msg);

    void loadCommentData(String msg);

    void loadDaojishiData(DaojishiBean bean, String msg);

    void loadGuanData(String msg);
}
