/*
 * Three callbacks: an info bean and a city list bean, each with a message, and a message-only
 * submit result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.bean.BingCardCityBean;

public interface BingCardLoadListener<T> extends BaseLoadListener {

    void loadInfoData(BingCardBean bean, String msg);
    void loadCityListData(BingCardCityBean bean, String msg);
    void loadSubmitData(String msg);

}
