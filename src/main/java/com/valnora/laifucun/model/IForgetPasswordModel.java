/*
 * Declares two calls that each take a task id and a raw BaseLoadListener, so neither names a
 * result bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;

/**
 * 忘记密码
 */
public interface IForgetPasswordModel {

    void loadForgetPasswordData(String taskId, BaseLoadListener listener);
    void getForgetPasswordCodeData(String taskId, BaseLoadListener listener);

}
