/*
 * Callback contract delivering a List of AddrsListBean with a message, plus two message-only
 * callbacks, loadDelData and loadDefalutData.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.AddrsListBean;

import java.util.List;

public interface IAddrsListView  extends IBaseView{
    void loadListData(List<AddrsListBean> data, String msg);
    void loadDelData(String msg);
    void loadDefalutData(String msg);
}
