/*
 * Declares the withdrawal calls: loading account info as BingCardBean, fetching and checking the
 * payment password, and submitting the withdrawal, all reported through WithdrawalLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.loadListener.WithdrawalLoadListener;

public interface IWithdrawalModel {

    //获取信息
    void getInfoData(String params, WithdrawalLoadListener<BingCardBean> loadListener);

    //获取支付密码
    void getPayPswData(String params, WithdrawalLoadListener loadListener);

    //验证密码是否正确
    void getCheckPayPswData(String params, WithdrawalLoadListener loadListener);

    //提现
    void submitData(String params, WithdrawalLoadListener loadListener);
}
