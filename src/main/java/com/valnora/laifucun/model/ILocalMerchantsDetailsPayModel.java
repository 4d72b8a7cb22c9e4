package com.valnora.laifucun.model;

import com.valnora.laifucun.loadListener.LocalMerchantsDetailsPayLoadListener;

/**
 * 本地商家领取优惠券
 */
public interface ILocalMerchantsDetailsPayModel {
    //优惠券支付接口
    void getPayData(String type, LocalMerchantsDetailsPayLoadListener listener);
    //验证密码接口
    void getCheckPayPswData(String amount, LocalMerchantsDetailsPayLoadListener listener);
    //密码支付优惠券接口
    void getPayPswData(String code, LocalMerchantsDetailsPayLoadListener listener);
}
