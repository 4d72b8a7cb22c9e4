/*
 * Declares three calls sharing BingCardLoadListener. The info call and the city list call type the
 * listener with their own beans, while submitData passes it raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.bean.BingCardCityBean;
import com.valnora.laifucun.loadListener.BingCardLoadListener;

public interface IBingCardModel {

    void getInfoData(String taskId, BingCardLoadListener<BingCardBean> listener);
    void getCityListData(String taskId, BingCardLoadListener<BingCardCityBean> listener);
    void submitData(String taskId, BingCardLoadListener listener);

}
