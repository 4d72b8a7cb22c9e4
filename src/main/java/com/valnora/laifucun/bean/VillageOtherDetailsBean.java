/*
 * Adds no fields, so parsing fills only BaseResData's code, msg and untyped data.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class VillageOtherDetailsBean extends BaseResData {

}
