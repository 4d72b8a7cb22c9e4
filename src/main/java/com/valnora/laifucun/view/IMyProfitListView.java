/*
 * IBaseView contract with one callback delivering a MyProfitListBean and a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MyProfitListBean;

public interface IMyProfitListView extends IBaseView {
    void loadMyProfitListComplete(MyProfitListBean data, String tag);
}
