package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;

/**
 * 本地商家申请-LOGO
 */
public interface ILocalMerchantsApplyLogoModel {
    //获取七牛token
    void getQiNiuTokenData(String status, BaseLoadListener listener);
}
