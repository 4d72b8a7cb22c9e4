/*
 * Callback contract delivering a GoodsDetailsData and a GoodsDetailsGGData, each with a message,
 * plus message-only callbacks loadShouComplete and loadAddCarComplete.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;

public interface IGoodsDetailsView  extends IBaseView {
    void loadInfoComplete(GoodsDetailsData data, String msg);
    void loadShouComplete(String msg);
    void loadAddCarComplete(String msg);
    void loadGGComplete(GoodsDetailsGGData data,String msg);
}
