/*
 * Both calls take a phone string and a raw BaseLoadListener, so neither declares a result bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;

public interface ILQPswModel {
    //获取验证码
    void getLQPswCodeData(String phone, BaseLoadListener listener);
    //重置密码
    void loadLQPswData(String phone, BaseLoadListener listener);

}
