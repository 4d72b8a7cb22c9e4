/*
 * IBaseView contract delivering a MegaphoneTypeBean and a QiNiuBean, with loadReleaseComplete
 * taking only a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.QiNiuBean;

public interface IMegaphoneReleaseView extends IBaseView {
    void loadListTypeData(MegaphoneTypeBean data, String tag);
    void loadReleaseComplete(String tag);
    void loadQiNiuTokenComplete(QiNiuBean data, String tag);
}
