/*
 * Callbacks for signing: the sign info bean and the signed bean, each delivered together with a
 * code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.SignBean;
import com.valnora.laifucun.bean.SignedBean;

public interface SignLoadListener<T> extends BaseLoadListener {

    void loadInfoData(SignBean signBean, String code);
    void loadSignedData(SignedBean signedBean, String code);
}
