/*
 * Stores typed values in the private preferences file "share_data". setParam picks the editor
 * method from the runtime type of the value, and getParam picks the getter from the type of the
 * default, so a key has to be read with a default of the same type it was written with. Every
 * write goes through apply, so the new value is seen by reads at once while the disk write happens
 * in the background.
 */
package com.valnora.laifucun.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (login state and the like), in one preferences file. A value is read
 * back as the type of its default.
 */
public class SharedPrefUtility {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text, e.g. a Double 1.5 becomes the string
            // "1.5" and must be read back with a String default.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any default that is not Integer, Boolean, Float or Long is cast to String, so a Double
        // default throws ClassCastException here; a null default gives null for a missing key.
        return sp.getString(key, (String) defaultObject);
    }

    public static void removeParam(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
