/*
 * IBaseView contract whose only callback, loadSignComplete, takes just a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;

public interface IMyIntegralSignView extends IBaseView {
    void loadSignComplete(String tag);
}
