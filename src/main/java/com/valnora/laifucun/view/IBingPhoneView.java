/*
 * Callback contract with a message-only loadCodeData callback and a submit callback that delivers
 * a MineInforMationBean with its message.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MineInforMationBean;

public interface IBingPhoneView extends IBaseView{
    void loadCodeData(String msg);
    void submitPhoneData(MineInforMationBean data,String msg);
}
