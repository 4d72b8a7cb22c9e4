/*
 * Declares the callbacks through which a megaphone detail screen receives the results of its loads
 * and actions; every method takes a code string. Those that return fetched data also pass a bean:
 * details, comment list, tg type list, jubao message list, shop and daojishi. The rest report only
 * the code, for actions such as comment, zan, no-like, cang, del, share, end-bo, guan and the
 * three guanli calls. The interface extends BaseLoadListener, like every listener below.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.ImageTextDetailsGuanliTgTypeListBean;
import com.valnora.laifucun.bean.ImageTextDetailsJubaoMsgListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.MegaphoneDetailsBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;

public interface MegaphoneDetailsLoadListener<T> extends BaseLoadListener {

    void loadDetailsData(MegaphoneDetailsBean listBean, String code);

    void loadListData(MegaphoneCommentListBean listBean, String code);

    void loadCommentData(String code);

    void loadTgTypeData(ImageTextDetailsGuanliTgTypeListBean listBean, String code);

    void loadGuanliTgData(String code);

    void loadGuanliJjData(String code);

    void loadGuanliJbData(String code);

    void loadJubaoMsgListData(ImageTextDetailsJubaoMsgListBean listBean, String code);

    void loadShareData(String code);

    void loadZanData(String code);

    void loadNoLikeData(String code);

    void loadCangData(String code);

    void loadDelData(String code);

    void loadShopData(PreferredStoreMyShopBean listBean, String code);

    void loadDaojishiData(DaojishiBean daojishiBean, String code);

    void loadEndBoData(String code);

    void loadGuanData(String code);

    void loadZanPingData(String code);

    void loadDelPingData(String code);
}
