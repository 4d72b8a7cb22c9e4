/*
 * Callbacks for a detail screen: the loaded record arrives as a bean, while deletion reports only
 * a message.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.RememberFeelingDetailsBean;

public interface IRememberFeelingsDetailsView extends IBaseView {
    void loadDetailsComplete(RememberFeelingDetailsBean data, String msg);

    void loadDelComplete(String msg);
}
