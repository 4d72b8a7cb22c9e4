/*
 * Two json submit calls use RememberFeelingsReleaseLoadListener raw. The type lookup binds it to
 * RememberFeelingReleaseTypeBean for a type string.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.RememberFeelingReleaseTypeBean;
import com.valnora.laifucun.loadListener.RememberFeelingsReleaseLoadListener;

/**
 * 情感 发布
 */

public interface IRememberFeelingsReleaseModel {

    void submitData(String json, RememberFeelingsReleaseLoadListener listener);

    void getTypeData(String type, RememberFeelingsReleaseLoadListener<RememberFeelingReleaseTypeBean> listener);

    void submitChangeData(String json, RememberFeelingsReleaseLoadListener listener);

}
