/*
 * Two callbacks, one receiving an ApplicantEntityMyCunInfoBean and the other an
 * ApplicantEntityMyCunMsgBean, each alongside a message string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityMyCunInfoBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunMsgBean;

public interface ApplicantEntityMyCunLoadListener<T> extends BaseLoadListener {

    void loadInfoData(ApplicantEntityMyCunInfoBean bean, String msg);

    void loadMsgData(ApplicantEntityMyCunMsgBean bean, String msg);

}
