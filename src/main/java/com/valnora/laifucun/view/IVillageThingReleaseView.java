/*
 * Callbacks for a release screen: token data arrives as a bean with a message, and the release
 * outcome as a message.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.QiNiuBean;

public interface IVillageThingReleaseView extends IBaseView {
    /**
     *
     * 获取七牛云数据
     *
     * @param data
     * @param msg
     */
    void loadQiNiuTokenComplete(QiNiuBean data, String msg);

    void loadVillageThingReleaseComplete(String msg);
}
