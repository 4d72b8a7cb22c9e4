/*
 * Builds the instructions dialog in onCreate, with the same dimmed, centred, transparent window as
 * the other dialogs. Its only button dismisses the dialog directly instead of reporting to a
 * caller. The text comes separately through setData, which writes into the TextView that onCreate
 * looked up.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valnora.laifucun.R;

/**
 * Centered dialog with the coupons' instructions, scrolling when long; "got it" dismisses.
 */
public class DialogUserCouponSm extends Dialog {
    private TextView tv_content;

    public DialogUserCouponSm(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_instructions);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // Kept in a field because setData writes to it later. Until onCreate has run it is null,
        // and setData would throw NullPointerException.
        tv_content = findViewById(R.id.tv_content);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * tv_content is found in onCreate, so call this after show().
     */
    public void setData(String content) {
        tv_content.setText(content);
    }
}
