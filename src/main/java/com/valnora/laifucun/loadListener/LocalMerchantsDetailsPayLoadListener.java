/*
 * A message-only pay result plus two password callbacks that each pass a boolean and a message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;

public interface LocalMerchantsDetailsPayLoadListener<T> extends BaseLoadListener {

    void loadPayData(String msg);

    void loadPayPsw(boolean isTrue, String msg);

    void loadCheckPayPsw(boolean isTrue, String msg);

}
