/*
 * One-method generic success callback, so a lambda can implement it.
 */
package com.valnora.laifucun.base;

public interface BaseLoadNewListener<T>{
    void loadSuccess(T data);
}
