/*
 * Shows a full-width bottom sheet one third of the screen tall, with a close button and two action
 * rows. The close button dismisses the dialog directly. The two rows forward their taps to the
 * caller's OnItemButtonClick as onButtonClickFuzhi and onButtonClickDel without dismissing, so
 * closing after an action is left to the caller. The views and click wiring only exist after
 * onCreate runs on first show.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnora.laifucun.R;

public class DialogImageTextDetailsHuifu extends Dialog implements View.OnClickListener {
    private TextView tv_body1;
    private TextView tv_body2;
    private TextView tv_close;
    /**
     * Null until setOnItemButtonClick is called; the two row handlers skip the call while it is
     * null.
     */
    OnItemButtonClick mOnItemButtonClick;
    private Context context;

    public DialogImageTextDetailsHuifu(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogImageTextDetailsHuifu(Context context, int theme) {
        super(context, theme);
    }

    public DialogImageTextDetailsHuifu(Context context, String rightText, String leftText) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogImageTextDetailsHuifu(Context context, String middleText, String rightText, String leftText) {
        super(context, R.style.dialogFullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_imagetext_details_huifu);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_body1 = (TextView) findViewById(R.id.tv_body1);
        tv_body2 = (TextView) findViewById(R.id.tv_body2);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        // The flag assignment above replaces any existing window flags with the dim flag, and
        // bottom gravity anchors the sheet to the lower screen edge.
        window.setAttributes(lp);

        // A transparent window background means only the inflated layout's own background is drawn
        // behind the content.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // This lookup uses the dialog's own context, which every constructor provides.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;// 屏幕宽度（像素）
        // The window is made height / 3 tall in whole pixels, for example 2340 / 3 = 780, while
        // its width stays MATCH_PARENT.
        int height = dm.heightPixels;// 屏幕高度（像素）
        // 设置窗口大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height / 3);


        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without consulting the listener, so the caller gets no callback for this
                // button.
                dismiss();
            }
        });

        tv_body1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickFuzhi(view);
                }
            }
        });

        tv_body2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickDel(view);
                }
            }
        });
    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Touches that no child view consumes, including those outside the sheet, dismiss the
        // dialog.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_yes: {
                break;
            }
        }
    }


    public interface OnItemButtonClick {
        void onButtonClickFuzhi(View view);

        void onButtonClickDel(View view);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
