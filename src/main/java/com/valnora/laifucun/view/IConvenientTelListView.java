/*
 * Callback contract delivering a ConvenientTelListBean with a message, plus a message-only
 * loadDelComplete callback.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ConvenientTelListBean;

public interface IConvenientTelListView extends IBaseView{
    void loadTelListComplete(ConvenientTelListBean data,String msg);
    void loadDelComplete(String msg);
}
