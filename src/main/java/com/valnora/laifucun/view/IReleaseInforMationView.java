package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.ReleaseBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.ReleaseInforMationSubmitBean;

/**
 * Screen contract whose payment callbacks match IRedPacketShareReleaseView. The submit step here
 * yields ReleaseInforMationSubmitBean and the release step yields ReleaseBean.
 */
public interface IReleaseInforMationView extends IBaseView {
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
     * 发布信息预览
     *
     * @param data
     * @param msg
     */
    void loadSubmitComplete(ReleaseInforMationSubmitBean data, String msg);

    /**
     *
     * 发布信息提交
     *
     * @param data
     * @param msg
     */
    void loadReleaseComplete(ReleaseBean data, String msg);

    /**
     *
     * 获取支付方式
     *
     * @param data
     * @param msg
     */
    void loadPayWayComplete(PayWayBean data, String msg);

    /**
     *
     * 支付接口
     *
     * @param data
     * @param msg
     */
    void loadPayComplete(ReleaseInforMationPayBean data, String msg);

    /**
     * Gives a success flag and a message, with no bean.
     */
    void loadPayPswComplete(boolean isSucc, String msg);

    /**
     * Has the same shape as the method above and is told apart only by its name.
     */
    void loadCheckPayPswComplete(boolean isSucc, String msg);
}
