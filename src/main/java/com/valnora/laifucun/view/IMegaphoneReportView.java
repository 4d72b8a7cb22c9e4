/*
 * IBaseView contract delivering a MegaphoneReportTypeListBean and a QiNiuBean, while
 * loadReportComplete takes only a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;

public interface IMegaphoneReportView extends IBaseView {
    void loadTypeComplete(MegaphoneReportTypeListBean data, String tag);
    void loadReportComplete(String tag);
    void loadQiNiuTokenComplete(QiNiuBean data, String tag);
}
