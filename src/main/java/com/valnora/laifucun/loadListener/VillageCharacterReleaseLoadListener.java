/*
 * Extends BaseLoadListener with loadQiNiuToken, which carries a QiNiuBean and its message, and a
 * message-only loadSubmitData; VillageThingReleaseLoadListener declares the same pair.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.QiNiuBean;

public interface VillageCharacterReleaseLoadListener<T> extends BaseLoadListener {

    void loadQiNiuToken(QiNiuBean bean, String msg);

    void loadSubmitData(String msg);
}
