/*
 * Callback contract handing a FudouGoodsDetailsData and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.FudouGoodsDetailsData;

public interface IFudouGoodsDetailsView extends IBaseView {
    void loadInfoData(FudouGoodsDetailsData data,String msg);
}
