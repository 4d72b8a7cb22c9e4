/*
 * Callbacks for privacy settings: the settings bean with a code, and a code-only submit result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.SettingPrivacyBean;

public interface SettingPrivacyLoadListener<T> extends BaseLoadListener {

    void loadListData(SettingPrivacyBean listBean, String code);

    void loadSubmitData(String code);

}
