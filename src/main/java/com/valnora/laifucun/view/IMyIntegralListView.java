/*
 * IBaseView contract with one callback delivering a MyIntegralListBean and a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MyIntegralListBean;

public interface IMyIntegralListView extends IBaseView {
    void loadListComplete(MyIntegralListBean data, String tag);
}
