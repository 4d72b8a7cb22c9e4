/*
 * Loads a PreferredStoreProfitDetailsBean for one day string and passes it to a
 * PreferredStoreProfitDetailsLoadListener instead of returning it.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.PreferredStoreProfitDetailsBean;
import com.valnora.laifucun.loadListener.PreferredStoreProfitDetailsLoadListener;

/**
 * 优选商家分润详情
 */

public interface IPreferredStoreProfitDetialsModel {

    void getInfoData(String day, PreferredStoreProfitDetailsLoadListener<PreferredStoreProfitDetailsBean> listener);

}
