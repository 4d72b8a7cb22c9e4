/*
 * getSignData takes a string named page but a raw listener, declaring no result.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;

public interface IMyIntegralSignModel {
    //签到
    void getSignData(String page, BaseLoadListener listener);

}
