/*
 * Both calls take a page string and share SignLoadListener. The info call binds it to SignBean and
 * the signed call to SignedBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.SignBean;
import com.valnora.laifucun.bean.SignedBean;
import com.valnora.laifucun.loadListener.SignLoadListener;

/**
 * 签到Model
 */

public interface ISignModel {

    void getInfoData(String page, SignLoadListener<SignBean> listener);

    void getSignedData(String page, SignLoadListener<SignedBean> listener);

}
