/*
 * Callbacks for my shop settings: a code-only submit result and a QiNiuBean with its code.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.QiNiuBean;

public interface PreferredStoreMyShopSetLoadListener<T> extends BaseLoadListener {

    void loadSubmitData(String code);

    void loadQiniuData(QiNiuBean bean, String code);

}
