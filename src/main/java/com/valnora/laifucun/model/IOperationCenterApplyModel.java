/*
 * submitData takes a categoryId string and a raw BaseLoadListener, declaring no result bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;

public interface IOperationCenterApplyModel {
    //提交数据
    void submitData(String categoryId, BaseLoadListener listener);
}
