/*
 * Extends BaseLoadListener with one callback for a VillageNoticeListBean plus its message, and a
 * message-only loadSuccessSubmitNotice.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageNoticeListBean;

public interface VillageNoticeListLoadListener<T> extends BaseLoadListener {

    void loadSuccessVillageNoticeList(VillageNoticeListBean bean, String msg);

    void loadSuccessSubmitNotice(String msg);
}
