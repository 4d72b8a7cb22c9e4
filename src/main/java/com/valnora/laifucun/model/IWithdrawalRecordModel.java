/*
 * Declares one load of withdrawal records, delivered as WithdrawalRecordListBean through
 * WithdrawalRecordListLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.WithdrawalRecordListBean;
import com.valnora.laifucun.loadListener.WithdrawalRecordListLoadListener;

public interface IWithdrawalRecordModel {

    //提现记录列表
    void getList(String params, WithdrawalRecordListLoadListener<WithdrawalRecordListBean> loadListener);
}
