/*
 * Shows the gift-box notice. onCreate inflates the layout, dims what lies behind to half strength,
 * centres the window and clears its background, then sends both buttons to the one onClick.
 * onClick forwards by view id to the callback that setOnClickInterface last stored, so the
 * callback can be set before or after show(). With no callback set, taps do nothing and the dialog
 * stays open.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valnora.laifucun.R;

/**
 * Centered dialog telling that the sign-in gave a gift box. "Go and claim" reports clickYes and
 * "close" reports clickNo; the caller dismisses.
 */
public class DialogSignGift extends Dialog implements View.OnClickListener {
    private onClickInterface mOnClickInterface;

    public DialogSignGift(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_gift_box);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags rather than OR-ing replaces every flag already in lp with
        // FLAG_DIM_BEHIND alone, which is what makes dimAmount take effect.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        findViewById(R.id.dialog_yes).setOnClickListener(this);
        findViewById(R.id.dialog_no).setOnClickListener(this);
    }

    public interface onClickInterface {
        void clickYes();

        void clickNo();
    }

    public void setOnClickInterface(onClickInterface callBack) {
        this.mOnClickInterface = callBack;
    }

    @Override
    public void onClick(View v) {
        if (mOnClickInterface == null) {
            return;
        }
        // An id other than the two wired in onCreate falls through without a report.
        switch (v.getId()) {
            case R.id.dialog_yes:
                mOnClickInterface.clickYes();
                break;
            case R.id.dialog_no:
                mOnClickInterface.clickNo();
                break;
        }
    }
}
