/*
 * Single callback handing the implementing screen a withdrawal record list bean together with a
 * message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.WithdrawalRecordListBean;

public interface IWithdrawalRecordListView extends IBaseView {
    /**
     * 获取提现列表
     *
     * @param data
     * @param msg
     */
    void loadListData(WithdrawalRecordListBean data, String msg);
}
