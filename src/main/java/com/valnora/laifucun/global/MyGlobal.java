/*
 * Process-wide state in public static fields: any code can read or overwrite them, with no locking
 * or change notice, so readers see whatever was last written.
 */
package com.valnora.laifucun.global;

import android.graphics.Bitmap;

/**
 * The signed-in user's details and the current place, shared by every screen. Each starts empty.
 */
public class MyGlobal {
    /**
     * Starting at "" rather than null means a read made before any write needs no null check.
     */
    public static String user_id = "";
    public static String nickname = "";
    public static String face = "";
    public static String sex = "";
    public static String mobile = "";
    public static String account = "";
    public static String realname = "";
    public static String is_station = "";
    public static String baohu_flag = "";
    public static String content_apply = "";
    public static String guide_title = "";
    public static String guide_content = "";

    /**
     * Each place level, provice down to cun, is an id and a name in separate fields, so changing
     * one means setting its partner too.
     */
    public static String provice_id = "";
    public static String provice_name = "";
    public static String city_id = "";
    public static String city_name = "";
    public static String area_id = "";
    public static String area_name = "";
    public static String town_id = "";
    public static String town_name = "";
    public static String cun_id = "";
    public static String cun_name = "";

    /** The user's avatar, once loaded. */
    public static Bitmap mYFaceBp;
}
