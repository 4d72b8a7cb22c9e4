/*
 * Callback contract with three results: a ConvenientTelTypeListBean, a QiNiuBean token, and a
 * message-only submit callback, each carrying a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ConvenientTelTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;

public interface IConvenientTelReleaseView extends IBaseView{
    void loadTelTypeComplete(ConvenientTelTypeListBean data,String msg);
    void loadQiNiuTokenComplete(QiNiuBean data,String msg);
    void loadSubmitComplete(String msg);
}
