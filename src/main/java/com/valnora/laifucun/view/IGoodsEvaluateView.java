/*
 * Callback contract with a single message-only callback, loadData, which carries no bean.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;

public interface IGoodsEvaluateView extends IBaseView {
    void loadData(String msg);
}
