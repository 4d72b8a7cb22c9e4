/*
 * IBaseView contract with three callbacks; the two password ones carry a boolean, loadPayComplete
 * only a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;

public interface ILocalMerchantsDetailsPayView extends IBaseView {
    void loadCheckPayPswComplete(boolean data, String tag);
    void loadPayPswComplete(boolean data, String tag);
    void loadPayComplete(String tag);
}
