/*
 * Extends BaseLoadListener with four callbacks: one for a VillageThingDetailsBean, one for a
 * VillageThingDetailsCommentBean, and two message-only ones, loadSuccessZan and
 * loadSuccessSubmitComment.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageThingDetailsBean;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;

public interface VillageThingDetailsLoadListener<T> extends BaseLoadListener {

    void loadSuccessVillageThingDetails(VillageThingDetailsBean bean, String msg);

    /**
     * Has the same signature as in VillageThingDetailsCommentListLoadListener.
     */
    void loadSuccessVillageThingDetailsComment(VillageThingDetailsCommentBean bean, String msg);

    void loadSuccessZan(String msg);

    void loadSuccessSubmitComment(String msg);
}
