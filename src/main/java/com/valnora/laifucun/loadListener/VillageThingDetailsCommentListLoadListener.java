/*
 * Extends BaseLoadListener with loadSuccessVillageThingDetailsComment, carrying a
 * VillageThingDetailsCommentBean, and a message-only loadSuccessSubmitComment;
 * VillageThingDetailsLoadListener declares both as well.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;

public interface VillageThingDetailsCommentListLoadListener<T> extends BaseLoadListener {

    void loadSuccessVillageThingDetailsComment(VillageThingDetailsCommentBean bean, String msg);

    void loadSuccessSubmitComment(String msg);
}
