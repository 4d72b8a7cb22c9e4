/*
 * IBaseView contract with two callbacks that both take a LocalMerchantsApplyCategoryTypeBean,
 * split into a left-list result and a right-list result.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.LocalMerchantsApplyCategoryTypeBean;

public interface ILocalMerchantsApplyCategroyListView extends IBaseView {
    void loadLeftListComplete(LocalMerchantsApplyCategoryTypeBean data, String tag);
    void loadRightListComplete(LocalMerchantsApplyCategoryTypeBean data, String tag);
}
