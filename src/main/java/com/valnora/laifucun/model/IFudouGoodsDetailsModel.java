/*
 * Declares one info call taking a task id and a BaseLoadListener typed to FudouGoodsDetailsData.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.FudouGoodsDetailsData;

public interface IFudouGoodsDetailsModel {

    void getInfoData(String taskId, BaseLoadListener<FudouGoodsDetailsData> listener);

}
