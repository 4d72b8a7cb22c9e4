/*
 * Asks for the pay password. onCreate sets up the same window as the other dialogs and also asks
 * for the keyboard, then watches the entry field after each edit and passes its text to the stored
 * DialogClick once it is exactly PASSWORD_LENGTH characters long. The listener is read when each
 * event happens, so setDialogClick can come before or after show(). Unlike the other dialogs, the
 * caller chooses the theme.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.valnora.laifucun.R;

/**
 * Centered dialog asking for the six-digit pay password. The sixth digit reports doConfirm with
 * the password; "forgot password" reports doForget; "cancel" dismisses. The caller dismisses
 * after either report.
 */
public class PayPasswordDialog extends Dialog {
    /**
     * Only the number of characters is compared; this class does not check which characters they
     * are.
     */
    private static final int PASSWORD_LENGTH = 6;

    private DialogClick mDialogClick;

    public PayPasswordDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_password_input);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Opens the keyboard with the dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        final EditText et_psw = findViewById(R.id.et_psw);
        et_psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Equality, not >=, so text longer than six never reports. Any edit that leaves
                // exactly six characters reports again with the whole text, including deleting one
                // character from seven.
                if (s.length() == PASSWORD_LENGTH && mDialogClick != null) {
                    mDialogClick.doConfirm(s.toString());
                }
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogClick != null) {
                    mDialogClick.doForget();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without telling the listener, so a caller waiting on doConfirm or
                // doForget gets neither.
                dismiss();
            }
        });
    }

    public interface DialogClick {
        void doConfirm(String password);

        void doForget();
    }

    public void setDialogClick(DialogClick dialogClick) {
        this.mDialogClick = dialogClick;
    }
}
