/*
 * Single callback handing an implementer an ApplicantEntityProfitListBean and a message string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean;

public interface ApplicantEntityProfitListLoadListener<T> extends BaseLoadListener {

    void loadListData(ApplicantEntityProfitListBean bean, String msg);


}
