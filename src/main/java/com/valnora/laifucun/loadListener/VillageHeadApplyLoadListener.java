/*
 * Extends BaseLoadListener with the loadQiNiuToken and loadSubmitData pair from
 * VillageCharacterReleaseLoadListener. It adds loadVillageHeadApplyComplete, which gets a
 * VillageHeadApplyCodeBean but, unlike the rest, no message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.VillageHeadApplyCodeBean;

public interface VillageHeadApplyLoadListener<T> extends BaseLoadListener {

    void loadQiNiuToken(QiNiuBean bean, String msg);

    void loadSubmitData(String msg);

    void loadVillageHeadApplyComplete(VillageHeadApplyCodeBean bean);
}
