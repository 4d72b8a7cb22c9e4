/*
 * Completion callbacks for a megaphone report: the report type list, a QiNiuBean token, and a
 * code-only result once reporting finishes.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;

public interface MegaphoneReportLoadListener<T> extends BaseLoadListener {

    void loadTypeComplete(MegaphoneReportTypeListBean listBean, String code);

    void loadQiNiuTokenComplete(QiNiuBean bean, String code);

    void loadReportComplete(String code);
}
