/*
 * Extends BaseLoadListener with a VillageOtherDetailsBean callback and loadSuccessVillageList. The
 * latter's signature matches the method of that name in VillageListLoadListener.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherDetailsBean;

public interface VillageOtherDetailsLoadListener<T> extends BaseLoadListener {

    void loadSuccessVillageOtherDetails(VillageOtherDetailsBean bean, String msg);

    void loadSuccessVillageList(VillageListBean bean, String msg);
}
