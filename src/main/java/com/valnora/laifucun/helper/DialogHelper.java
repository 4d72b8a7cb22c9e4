package com.valnora.laifucun.helper;

import android.app.Dialog;

/**
 * Holds the app's one loading dialog; close() takes it down once a request has answered.
 */
public class DialogHelper {
    private static final DialogHelper INSTANCE = new DialogHelper();
    private Dialog dialog;

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
