package com.valnora.laifucun.utils;

import android.os.Environment;

/**
 * Paths on the shared external storage.
 */
public class SDCardUtils {

    /** The root of the shared external storage, e.g. "/storage/emulated/0". */
    public static String getRootDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
