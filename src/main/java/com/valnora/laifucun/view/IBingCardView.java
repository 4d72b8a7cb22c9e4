/*
 * Callback contract delivering a BingCardBean and a BingCardCityBean, each with a message string,
 * plus a message-only loadSubmitData callback.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.bean.BingCardCityBean;

public interface IBingCardView extends IBaseView {
    void loadInfoData(BingCardBean data,String msg);
    void loadCityListData(BingCardCityBean data,String msg);
    void loadSubmitData(String msg);
}
