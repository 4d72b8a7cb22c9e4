/*
 * Shows a full-width bottom sheet with two text actions that report to a caller-supplied
 * OnItemButtonClick: onButtonClickYes for the content row and onButtonClickNo for the cancel row.
 * onCreate runs on first show: it inflates the layout, dims and sizes the window, and wires both
 * taps. Neither tap dismisses the dialog by itself. Any touch that no child view consumes,
 * including one outside the sheet, does dismiss it.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnora.laifucun.R;

public class DialogImageSave extends Dialog implements View.OnClickListener {
    private TextView dialog_no;
    private TextView dialog_yes;
    OnItemButtonClick mOnItemButtonClick;

    public DialogImageSave(Context context) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogImageSave(Context context, int theme) {
        super(context, theme);
    }

    public DialogImageSave(Context context, String rightText, String leftText) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogImageSave(Context context, String middleText, String rightText, String leftText) {
        super(context, R.style.dialogFullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_poster_dialog_bottom);

        // The layout's content row plays the yes role and its cancel row the no role, which is
        // what the two field names refer to.
        dialog_yes = (TextView) findViewById(R.id.rc_content);
        dialog_no = (TextView) findViewById(R.id.rc_btn_cancel);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        // Bottom gravity together with the MATCH_PARENT width set below pins the sheet to the
        // bottom edge of the screen across its full width.
        window.setGravity(Gravity.BOTTOM);

        window.setAttributes(lp);
        // 设置窗口大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view);
                }
            }
        });

        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickNo(view);
                }
            }
        });

    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Dismisses on any touch that reaches the dialog itself, so a tap outside the sheet or on
        // a non-clickable part of it closes it; returning true marks the event handled.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rc_content: {
                break;
            }
        }
    }


    public interface OnItemButtonClick {
        void onButtonClickYes(View view);

        void onButtonClickNo(View view);
    }

    /**
     * Each handler reads this field at tap time, so calling this again later takes effect
     * immediately for both rows.
     */
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
