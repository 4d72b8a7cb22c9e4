/*
 * Six void calls report through RedPacketShareReleaseLoadListener. Four bind it to a bean for the
 * load, submit, pay and pay-way results, and the two password calls use it raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseSubmitBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.loadListener.RedPacketShareReleaseLoadListener;

/**
 * 分享赚发布
 */

public interface IRedPacketShareReleaseModel {

    void loadData(String mobile, RedPacketShareReleaseLoadListener<RedPacketShareReleaseBean> listener);

    void loadSubmitData(String json, RedPacketShareReleaseLoadListener<RedPacketShareReleaseSubmitBean> listener);

    void getPayData(String payType, RedPacketShareReleaseLoadListener<ReleaseInforMationPayBean> listener);

    void getPayWayData(String payType, RedPacketShareReleaseLoadListener<PayWayBean> listener);

    /**
     * Takes the password string itself, while the check call below takes a logId, so the two calls
     * are not interchangeable.
     */
    void getPayPswData(String password, RedPacketShareReleaseLoadListener listener);

    void getCheckPayPswData(String logId, RedPacketShareReleaseLoadListener listener);

}
