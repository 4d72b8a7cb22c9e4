/*
 * IBaseView contract with a tag-only submit callback and a callback receiving a QiNiuBean.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.QiNiuBean;

public interface IMineInforMationCertificationView extends IBaseView {
    void loadSubmitComplete(String tag);
    void loadQiNiuTokenComplete(QiNiuBean data, String tag);
}
