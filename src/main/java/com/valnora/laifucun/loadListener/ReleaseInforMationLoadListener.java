/*
 * Callbacks for releasing information: release data, submit result and a QiNiuBean token arrive as
 * beans with a code. The four payment callbacks share their signatures with the red packet share
 * release listener: pay, pay way and two boolean password results.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.ReleaseBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.ReleaseInforMationSubmitBean;

public interface ReleaseInforMationLoadListener<T> extends BaseLoadListener {

    void loadReleaseData(ReleaseBean data, String code);

    void loadSubmitData(ReleaseInforMationSubmitBean data, String code);

    void loadQiNiuToken(QiNiuBean data, String code);

     void loadPayData(ReleaseInforMationPayBean data, String code);
     void loadPayWayData(PayWayBean data, String code);
     void loadPayPsw(boolean data, String code);
     void loadCheckPayPsw(boolean data, String code);

}
