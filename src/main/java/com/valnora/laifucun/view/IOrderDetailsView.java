/*
 * IBaseView contract delivering an OrderDetailsBean and, through loadInfoWuliuData, a plain
 * String, each with a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.OrderDetailsBean;

public interface IOrderDetailsView extends IBaseView {
    void loadInfoData(OrderDetailsBean data, String tag);
    void loadInfoWuliuData(String data, String tag);
}
