/*
 * Same shape as ApplicantEntityProfitListLoadListener, but its one callback carries an
 * ApplicantEntityProfitListBean1 instead.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean1;

public interface ApplicantEntityProfitListLoadListener1<T> extends BaseLoadListener {

    void loadListData(ApplicantEntityProfitListBean1 bean, String msg);


}
