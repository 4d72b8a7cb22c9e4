/*
 * Callbacks for a withdrawal screen: bank card data arrives as a bean, the request outcome as a
 * message, and the two password steps as success flags with messages.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.BingCardBean;

public interface IWithdrawalView extends IBaseView {
    /**
     * 获取银行卡列表
     *
     * @param data
     * @param msg
     */
    void loadInfoData(BingCardBean data, String msg);

    /**
     * 申请提现
     */
    void loadSubmitData(String msg);

    void loadCheckPayPsw(boolean isSucc, String msg);

    void loadPayPsw(boolean isSucc, String msg);
}
