/*
 * Adds no members; it only gives BaseResData a distinct, named type.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class GoodsNewOrderPayData extends BaseResData {
}
