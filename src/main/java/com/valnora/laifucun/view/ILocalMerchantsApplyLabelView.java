/*
 * IBaseView contract with a single callback taking a LocalMerchantsApplyLabelListBean and a String
 * tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.LocalMerchantsApplyLabelListBean;

public interface ILocalMerchantsApplyLabelView extends IBaseView {
    void loadLabelComplete(LocalMerchantsApplyLabelListBean data, String tag);
}
