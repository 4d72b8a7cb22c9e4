/*
 * loadCodeData gets only a message, while submitPhoneData also carries a MineInforMationBean.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MineInforMationBean;

public interface BingPhoneLoadListener<T> extends BaseLoadListener {

    void loadCodeData(String msg);

    void submitPhoneData(MineInforMationBean bean, String msg);

}
