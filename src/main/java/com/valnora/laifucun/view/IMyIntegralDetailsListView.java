/*
 * IBaseView contract whose sole callback delivers a MyIntegralDetailsListBean with a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MyIntegralDetailsListBean;

public interface IMyIntegralDetailsListView extends IBaseView {
    void loadListComplete(MyIntegralDetailsListBean data, String tag);
}
