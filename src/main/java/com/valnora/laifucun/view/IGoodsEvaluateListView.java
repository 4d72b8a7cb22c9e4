/*
 * Callback contract handing a GoodsEvaluateListBean and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.GoodsEvaluateListBean;

public interface IGoodsEvaluateListView extends IBaseView {
    void loadListData(GoodsEvaluateListBean data,String msg);
}
