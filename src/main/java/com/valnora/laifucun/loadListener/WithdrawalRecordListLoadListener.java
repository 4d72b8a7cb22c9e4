/*
 * Extends BaseLoadListener with a single callback that delivers a WithdrawalRecordListBean and its
 * message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.WithdrawalRecordListBean;

public interface WithdrawalRecordListLoadListener<T> extends BaseLoadListener {

    void loadListData(WithdrawalRecordListBean bean, String msg);
}
