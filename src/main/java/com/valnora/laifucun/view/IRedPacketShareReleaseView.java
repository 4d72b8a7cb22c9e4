package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseSubmitBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;

/**
 * Screen contract with a preview, submit, pay-way and payment callback. Each one passes its result
 * bean together with a message string.
 */
public interface IRedPacketShareReleaseView extends IBaseView {
    /**
     *
     * 发布信息预览
     *
     * @param data
     * @param msg
     */
    void loadData(RedPacketShareReleaseBean data, String msg);

    /**
     *
     * 预览接口提交
     *
     * @param data
     * @param msg
     */
    void loadSubmitData(RedPacketShareReleaseSubmitBean data, String msg);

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
     * Gives only a success flag and a message, with no result bean.
     */
    void loadPayPswComplete(boolean isSucc, String msg);

    /**
     * Has the same flag-and-message shape as the method above, so implementations must keep the
     * two apart by name.
     */
    void loadCheckPayPswComplete(boolean isSucc, String msg);
}
