/*
 * Extends BaseLoadListener with a BingCardBean callback and a message-only loadSubmitData. It also
 * declares two callbacks that pair a boolean state with a message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.BingCardBean;

public interface WithdrawalLoadListener<T> extends BaseLoadListener {
    void loadInfoData(BingCardBean bean, String msg);

    void loadPayPsw(boolean state, String msg);

    void loadSubmitData(String msg);

    void loadCheckPayPsw(boolean state, String msg);
}
