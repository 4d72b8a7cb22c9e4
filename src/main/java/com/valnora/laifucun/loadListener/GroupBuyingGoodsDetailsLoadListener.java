/*
 * Five callbacks deliver results, each with a message: an info bean, a GoodsDetailsGGData also
 * used by GoodsDetailsLoadListener, two list beans of one type, and a face list bean.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsListBean;

public interface GroupBuyingGoodsDetailsLoadListener<T> extends BaseLoadListener {

    void loadInfoComplete(GroupBuyingGoodsDetailsData info, String msg);

    void loadGGComplete(GoodsDetailsGGData info, String msg);

    void loadInfoTuanListComplete(GroupBuyingGoodsDetailsListBean info, String msg);

    void loadInfoTuanFaceListComplete(GroupBuyingGoodsDetailsFaceListBean info, String msg);

    /**
     * Takes the same GroupBuyingGoodsDetailsListBean type as loadInfoTuanListComplete, so only the
     * method called tells the two results apart.
     */
    void loadInfoTuanListDialogComplete(GroupBuyingGoodsDetailsListBean info, String msg);

}
