/*
 * Extends BaseLoadListener with the same loadQiNiuToken and loadSubmitData pair that
 * VillageCharacterReleaseLoadListener declares.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.QiNiuBean;

public interface VillageThingReleaseLoadListener<T> extends BaseLoadListener {

    void loadQiNiuToken(QiNiuBean bean, String msg);

    void loadSubmitData(String msg);
}
