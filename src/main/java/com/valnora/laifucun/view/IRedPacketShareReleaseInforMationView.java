/*
 * Callbacks a screen implements to receive QiNiuBean token data and the user's business card data,
 * each delivered as a bean with a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.UserBusinessCardBean;

public interface IRedPacketShareReleaseInforMationView extends IBaseView {
    /**
     *
     * 获取七牛云token
     *
     * @param data
     * @param msg
     */
    void loadQiNiuTokenComplete(QiNiuBean data, String msg);

    /**
     *
     * 获取企业信息
     *
     * @param data
     * @param msg
     */
    void loadUserBusinessCardComplete(UserBusinessCardBean data, String msg);
}
