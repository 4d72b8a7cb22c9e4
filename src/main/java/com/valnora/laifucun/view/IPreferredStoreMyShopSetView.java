/*
 * IBaseView contract with a tag-only loadSubmitData and a callback receiving a QiNiuBean.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.QiNiuBean;

public interface IPreferredStoreMyShopSetView extends IBaseView {
    void loadSubmitData(String tag);
    void loadQiNiuTokenComplete(QiNiuBean data, String tag);
}
