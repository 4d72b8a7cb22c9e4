/*
 * View callbacks tracking a request from start to completion or failure.
 */
package com.valnora.laifucun.base;

public interface IBaseView {
    void loadStart(int reqCode);

    void loadFailure(String message);

    void loadComplete(String reqCode);

    void loadFailureDialog(String message);
}
