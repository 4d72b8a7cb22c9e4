/*
 * Shows a bottom sheet with five option rows and a close control, and passes each tap to a
 * listener set through setOnItemButtonClick. onCreate inflates the layout, sizes the window to
 * full width and one third of the screen height, and gives each option a fixed code from "0" to
 * "4". The listener field is read at tap time, so it may be set before or after show(); while it
 * is null, taps on the rows do nothing. Any touch that no view consumes dismisses the dialog.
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

import com.valnora.laifucun.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class DialogContributionMyListTime extends Dialog implements View.OnClickListener {

    /**
     * Kept so onCreate can reach the window service when sizing the sheet.
     */
    private Context context;

    private TextView tv_close;
    private TextView tv_body1;
    private TextView tv_body2;
    private TextView tv_body3;
    private TextView tv_body4;
    private TextView tv_body5;
    /**
     * Receiver for option and close taps; null means those taps are ignored.
     */
    OnItemButtonClick mOnItemButtonClick;

    /**
     * Applies the full-screen dialog style; the sheet's real size is set later in onCreate.
     */
    public DialogContributionMyListTime(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    /**
     * Lets the caller choose the style; setup is otherwise the same as the default constructor.
     */
    public DialogContributionMyListTime(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public DialogContributionMyListTime(Context context, String confirmText, String middleText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogContributionMyListTime(Context context, String confirmText, String middleText, String cancelText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contribution_my_list_time);
        tv_close = findViewById(R.id.tv_close);
        tv_body1 = findViewById(R.id.tv_body1);
        tv_body2 = findViewById(R.id.tv_body2);
        tv_body3 = findViewById(R.id.tv_body3);
        tv_body4 = findViewById(R.id.tv_body4);
        tv_body5 = findViewById(R.id.tv_body5);
        Window window = getWindow();
        // The flags assignment below replaces any flags the window already had instead of adding
        // to them.
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dim背景变暗
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //设置变暗的透明程度
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        // A transparent window background lets the layout's own background show with nothing drawn
        // behind it.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Width fills the screen and height is one third of the display height in pixels, e.g. a
        // 2400-pixel-tall display gives an 800-pixel sheet.
        window.setLayout(MATCH_PARENT, height / 3);
        // Close reports to onButtonClickNo but does not dismiss, so the listener must close the
        // dialog if it wants that.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick!= null) {
                    mOnItemButtonClick.onButtonClickNo(v);
                }
            }
        });
        // Each option row sends its position as a string code, "0" for the first row through "4"
        // for the fifth; these taps also leave the dialog open.
        tv_body1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick!= null) {
                    mOnItemButtonClick.onButtonClickYes(v, "0");
                }
            }
        });
        tv_body2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick!= null) {
                    mOnItemButtonClick.onButtonClickYes(v, "1");
                }
            }
        });
        tv_body3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick!= null) {
                    mOnItemButtonClick.onButtonClickYes(v, "2");
                }
            }
        });
        tv_body4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick!= null) {
                    mOnItemButtonClick.onButtonClickYes(v, "3");
                }
            }
        });
        tv_body5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick!= null) {
                    mOnItemButtonClick.onButtonClickYes(v, "4");
                }
            }
        });
    }

    /**
     * Dialog calls this only for touches no view in the window handled, such as taps outside the
     * sheet; it dismisses and returns true to mark the event handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //当触屏时销毁本对话框
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

    }

    /**
     * onButtonClickYes receives the tapped view and the option code; onButtonClickNo receives the
     * close view.
     */
    public interface OnItemButtonClick {
        void onButtonClickYes(View v, String type);

        void onButtonClickNo(View v);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
