/*
 * IBaseView contract: loadNewsDetailsComplete takes a NewsDetailsBean without a tag, and the other
 * two callbacks take only a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.NewsDetailsBean;

public interface INewsDetailsView extends IBaseView {
    void loadNewsDetailsComplete(NewsDetailsBean data);
    void loadSubmitPingComplete(String tag);
    void loadZanComplete(String tag);
}
