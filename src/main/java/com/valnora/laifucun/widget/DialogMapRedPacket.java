/*
 * Builds a dimmed, centered dialog from the claim layout and sends both buttons through one
 * onClick. The claim button only calls the listener, so the dialog stays open until that listener
 * dismisses it, while the close button dismisses directly. The listener is read at click time, so
 * setOnClickInterface works before or after show.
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
 * Centered dialog offering today's red packet. The claim button reports clickYes (the caller
 * dismisses); the close button dismisses.
 */
public class DialogMapRedPacket extends Dialog implements View.OnClickListener {
    private onClickInterface mOnClickInterface;

    public DialogMapRedPacket(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map_red_packet_claim);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // This assignment replaces all the window's flags with dim-behind alone, and 0.5 darkens
        // the screen behind by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        // A transparent window background lets the layout's own shape show instead of the dialog
        // frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        findViewById(R.id.tv_lingqu).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
    }

    public interface onClickInterface {
        void clickYes();
    }

    public void setOnClickInterface(onClickInterface callBack) {
        this.mOnClickInterface = callBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lingqu:
                // With no listener set, a tap on the claim button does nothing and the dialog
                // stays open.
                if (mOnClickInterface != null) {
                    mOnClickInterface.clickYes();
                }
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
