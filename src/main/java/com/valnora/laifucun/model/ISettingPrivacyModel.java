/*
 * A page string loads a SettingPrivacyBean. A json string is submitted with the same listener
 * type, used raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.SettingPrivacyBean;
import com.valnora.laifucun.loadListener.SettingPrivacyLoadListener;

/**
 * 隐私设置
 */

public interface ISettingPrivacyModel {

    void getData(String page, SettingPrivacyLoadListener<SettingPrivacyBean> listener);

    void getSubmitData(String json, SettingPrivacyLoadListener listener);

}
