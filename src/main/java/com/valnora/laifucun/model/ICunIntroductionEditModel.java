/*
 * Declares one edit call whose BaseLoadListener is raw, so it names no result bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;

public interface ICunIntroductionEditModel {

    void loadEditData(String taskId, BaseLoadListener listener);

}
