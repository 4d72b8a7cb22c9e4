/*
 * loadMyWalletData takes a type string and a BaseLoadListener typed to MyWalletBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyWalletBean;

public interface IMyWalletModel {
    //钱包数据
    void loadMyWalletData(String type, BaseLoadListener<MyWalletBean> listener);
}
