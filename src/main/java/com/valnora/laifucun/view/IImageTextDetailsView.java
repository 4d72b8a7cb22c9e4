/*
 * IBaseView contract with sixteen callbacks: six deliver a bean together with a String tag, and
 * the other ten take only a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.ImageTextDetailsGuanliTgTypeListBean;
import com.valnora.laifucun.bean.ImageTextDetailsJubaoMsgListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.MegaphoneDetailsBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;

public interface IImageTextDetailsView extends IBaseView {
    /**
     * Same signature as IMegaphoneDetailsView.loadDetailsData, as is loadListData below.
     */
    void loadDetailsData(MegaphoneDetailsBean data, String tag);
    void loadZanData(String tag);
    void loadListData(MegaphoneCommentListBean data, String tag);
    void loadCommentData(String tag);
    void loadDelPingData(String tag);
    void loadZanPingData(String tag);
    /**
     * Takes the PreferredStoreMyShopBean type that IPreferredStroeMyShopView.loadListData also
     * receives.
     */
    void loadShopData(PreferredStoreMyShopBean data, String tag);
    void loadDaojishiData(DaojishiBean data, String tag);
    void loadNoLikeData(String tag);
    void loadCangData(String tag);
    void loadGuanData(String tag);
    void loadJubaoMsgListData(ImageTextDetailsJubaoMsgListBean data, String tag);
    void loadTgTypeData(ImageTextDetailsGuanliTgTypeListBean data, String tag);
    /**
     * These three loadGuanli callbacks take no bean, only the tag.
     */
    void loadGuanliTgData(String tag);
    void loadGuanliJjData(String tag);
    void loadGuanliJbData(String tag);
}
