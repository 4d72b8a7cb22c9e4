/*
 * IBaseView contract with one callback delivering a PreferredStoreProfitDetailsBean and a String
 * tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.PreferredStoreProfitDetailsBean;

public interface IPreferredStroeProfitDetailsView extends IBaseView {
    void loadInfoData(PreferredStoreProfitDetailsBean data, String tag);
}
