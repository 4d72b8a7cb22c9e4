/*
 * IBaseView contract with one callback delivering an OperationCenterQueryListBean and a String
 * tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.OperationCenterQueryListBean;

public interface IOperationCenterQueryListView extends IBaseView {
    void loadListData(OperationCenterQueryListBean data, String tag);
}
