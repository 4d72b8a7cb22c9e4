package com.valnora.laifucun.bean;

/**
 * Element type of the new-user shop list. No caller reads a field of it.
 */
public class NewUserShopBean {
}
