/*
 * Callback contract delivering a GuanListBean with a message, plus a message-only loadDelData
 * callback.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.GuanListBean;

public interface IGuanListView  extends IBaseView{
    void loadListData(GuanListBean data,String msg);
    void loadDelData(String msg);
}
