/*
 * Fetches a RememberFeelingDetailsBean by contraId and deletes by contractId. Both report through
 * RememberFeelingsDetailsLoadListener, and the delete call uses it raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.RememberFeelingDetailsBean;
import com.valnora.laifucun.loadListener.RememberFeelingsDetailsLoadListener;

/**
 * 情感详情
 */

public interface IRememberFeelingsDetailsModel {

    void getDetailsData(String contraId, RememberFeelingsDetailsLoadListener<RememberFeelingDetailsBean> listener);

    void delData(String contractId, RememberFeelingsDetailsLoadListener listener);

}
