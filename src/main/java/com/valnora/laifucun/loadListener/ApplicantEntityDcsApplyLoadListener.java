/*
 * Callback pair: one method receives a QiNiuBean with a message, the other only a message string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.QiNiuBean;

public interface ApplicantEntityDcsApplyLoadListener<T> extends BaseLoadListener {

    void loadQiNiuTokenData(QiNiuBean qiNiuBean, String msg);

    void loadSubmitData(String msg);

}
