/*
 * IBaseView contract whose one callback, loadSubmitComplete, takes only a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;

public interface IMineInforMationEditNameView extends IBaseView {
    void loadSubmitComplete(String tag);
}
