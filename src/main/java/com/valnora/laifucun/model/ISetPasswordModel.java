/*
 * Submits a password string through a raw BaseLoadListener, so no result type is declared.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;

/**
 * 支付密码Model
 */

public interface ISetPasswordModel {

    void submitData(String password, BaseLoadListener listener);

}
