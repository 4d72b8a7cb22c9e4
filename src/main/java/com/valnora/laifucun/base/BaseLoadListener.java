/*
 * Generic callbacks for a load's start, success with data and type, failure and completion.
 */
package com.valnora.laifucun.base;

public interface BaseLoadListener<T>{
    void loadSuccess(T data, String type);

    void loadFailure(String message);

    void loadStart();

    void loadFailureDialog(String message);

    void loadComplete();
}
