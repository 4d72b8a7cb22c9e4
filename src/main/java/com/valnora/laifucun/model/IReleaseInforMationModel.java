/*
 * Seven void calls share ReleaseInforMationLoadListener. The submit, release, pay and pay-way
 * calls bind it to a bean type, while the password, img and check calls use it raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.ReleaseInforMationSubmitBean;
import com.valnora.laifucun.loadListener.ReleaseInforMationLoadListener;

/**
 * 发布信息
 */

public interface IReleaseInforMationModel {

    void getSubmitData(String pld, ReleaseInforMationLoadListener<ReleaseInforMationSubmitBean> listener);

    void getReleaseData(String logId, ReleaseInforMationLoadListener<ReleaseBean> listener);

    void getPayData(String payType, ReleaseInforMationLoadListener<ReleaseInforMationPayBean> listener);

    void getPayWayData(String payType, ReleaseInforMationLoadListener<PayWayBean> listener);

    void getPayPswData(String password, ReleaseInforMationLoadListener listener);

    void getQiNiuTokenData(String img, ReleaseInforMationLoadListener listener);

    /**
     * Takes a logId rather than a password, unlike getPayPswData above, and declares no result
     * type.
     */
    void getCheckPayPswData(String logId, ReleaseInforMationLoadListener listener);

}
