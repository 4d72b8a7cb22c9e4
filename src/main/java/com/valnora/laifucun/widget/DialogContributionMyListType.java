/*
 * Shows a bottom sheet with three option rows and a close control, reporting each tap to a
 * listener set through setOnItemButtonClick. onCreate inflates the layout, dims what is behind the
 * sheet, pins it to the bottom at full width and one third of the display height, and binds the
 * rows to the codes "0", "-1" and "1". Taps are dropped while no listener is set, and any touch
 * left unhandled by the views closes the dialog.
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

public class DialogContributionMyListType extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView tv_close;
    private TextView tv_body1;
    private TextView tv_body2;
    private TextView tv_body3;
    /**
     * Looked up at tap time; null makes every tap a no-op.
     */
    OnItemButtonClick mOnItemButtonClick;

    /**
     * Uses the full-screen style; onCreate then shrinks the window to a bottom sheet.
     */
    public DialogContributionMyListType(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogContributionMyListType(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public DialogContributionMyListType(Context context, String confirmText, String middleText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogContributionMyListType(Context context, String confirmText, String middleText, String cancelText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contribution_my_list_type);
        tv_close = findViewById(R.id.tv_close);
        tv_body1 = findViewById(R.id.tv_body1);
        tv_body2 = findViewById(R.id.tv_body2);
        tv_body3 = findViewById(R.id.tv_body3);
        Window window = getWindow();
        // The flags assignment replaces existing window flags, leaving only the dim flag set here.
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dim背景变暗
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //设置变暗的透明程度
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Height is the display height divided by three with integer division, e.g. 1800 pixels
        // gives a 600-pixel sheet.
        window.setLayout(MATCH_PARENT, height / 3);
        // Close reports to onButtonClickNo without dismissing; closing is up to the listener.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick!= null) {
                    mOnItemButtonClick.onButtonClickNo(v);
                }
            }
        });
        tv_body1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick!= null) {
                    mOnItemButtonClick.onButtonClickYes(v, "0");
                }
            }
        });
        // The codes do not follow row order: the second row sends "-1" and the third row sends
        // "1".
        tv_body2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick!= null) {
                    mOnItemButtonClick.onButtonClickYes(v, "-1");
                }
            }
        });
        tv_body3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick!= null) {
                    mOnItemButtonClick.onButtonClickYes(v, "1");
                }
            }
        });
    }

    /**
     * Only touches that no child view consumed reach here, so a tap outside the sheet dismisses it
     * and the event counts as handled.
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
     * onButtonClickYes gets the tapped view and its code; onButtonClickNo gets the close view.
     */
    public interface OnItemButtonClick {
        void onButtonClickYes(View v, String type);

        void onButtonClickNo(View v);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
