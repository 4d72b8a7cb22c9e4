/*
 * IBaseView contract with two bean callbacks, for MegaphoneListBean and MegaphoneTypeBean, and two
 * tag-only ones, loadDelData and loadZanData.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.MegaphoneTypeBean;

public interface IMegaphoneView extends IBaseView {
    void loadListData(MegaphoneListBean data, String tag);
    void loadDelData(String tag);
    void loadZanData(String tag);
    void loadListTypeData(MegaphoneTypeBean data, String tag);

}
