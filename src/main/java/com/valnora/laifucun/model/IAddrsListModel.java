/*
 * Declares three token-based address operations: loading a list of AddrsListBean, plus getDelData
 * and getDefalutData, which use raw listeners with no typed payload.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.AddrsListBean;
import com.valnora.laifucun.loadListener.AddrsListLoadListener;

import java.util.List;

public interface IAddrsListModel {
    void getListData(String token, AddrsListLoadListener<List<AddrsListBean>> loadListener);

    void getDelData(String token, AddrsListLoadListener loadListener);

    void getDefalutData(String token, AddrsListLoadListener loadListener);
}
