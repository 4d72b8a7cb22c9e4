/*
 * IBaseView contract whose only callback receives a QiNiuBean and a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.QiNiuBean;

public interface ILocalMerchantsApplyLogoView extends IBaseView {
    void loadQiNiuTokenComplete(QiNiuBean data, String tag);
}
