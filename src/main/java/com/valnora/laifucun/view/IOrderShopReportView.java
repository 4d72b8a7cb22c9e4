/*
 * IBaseView contract with a tag-only report callback and one receiving a QiNiuBean.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.QiNiuBean;

public interface IOrderShopReportView extends IBaseView {
    void loadReportComplete(String tag);
    void loadQiNiuTokenComplete(QiNiuBean data, String tag);
}
