/*
 * IBaseView contract with one callback delivering a MyWalletBean and a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MyWalletBean;

public interface IMyWalletView extends IBaseView {
    void loadMyWalletComplete(MyWalletBean data, String tag);
}
