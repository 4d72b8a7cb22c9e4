package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.SettingPrivacyBean;

/**
 * Loading gives a SettingPrivacyBean, while submitting gives back only a message.
 */
public interface ISettingPrivacyView extends IBaseView {
    /**
     *
     * 获取列表数据
     *
     * @param data
     * @param msg
     */
    void loadListData(SettingPrivacyBean data, String msg);

    /**
     *
     * 提交数据
     *
     * @param msg
     */
    void loadSubmitData(String msg);
}
