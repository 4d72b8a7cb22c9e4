/*
 * Declares a phone submit call whose listener carries MineInforMationBean and a code call whose
 * listener is raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.loadListener.BingPhoneLoadListener;

public interface IBingPhoneModel {

    void submitPhoneData(String taskId, BingPhoneLoadListener<MineInforMationBean> listener);
    void getCodeData(String taskId, BingPhoneLoadListener listener);

}
