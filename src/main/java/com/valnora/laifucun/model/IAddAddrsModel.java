/*
 * Declares submitting one resData string, with results reported through a raw BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;

public interface IAddAddrsModel {
    void submitData(String resData,BaseLoadListener baseLoadListener);
}
