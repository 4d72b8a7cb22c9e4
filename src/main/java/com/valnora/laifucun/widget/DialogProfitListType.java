/*
 * A bottom-anchored dialog, one third of the screen high, that offers four options. Each option
 * reports a fixed code string through onButtonClickYes, and the close view calls onButtonClickNo.
 * Neither path dismisses the dialog, but any touch that reaches the dialog's own onTouchEvent
 * dismisses it without calling the listener.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valnora.laifucun.R;

public class DialogProfitListType extends Dialog implements android.view.View.OnClickListener {

    /**
     * Null-checked on every click, so taps before setOnItemButtonClick are ignored.
     */
    OnItemButtonClick mOnItemButtonClick;
    private Context context;
    private TextView tv_close;
    private TextView tv_body1;
    private TextView tv_body2;
    private TextView tv_body3;
    private TextView tv_body4;


    public DialogProfitListType(Context context, String strMsg, String leftBtnText, String rightBtnText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogProfitListType(Context context, String strMsg, String leftBtnText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogProfitListType(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }
    /**
     * Uses the caller's theme; the other constructors use dialogFullscreen.
     */
    public DialogProfitListType(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置内容页面
        setContentView(R.layout.dialog_profit_list_type);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_body1 = (TextView) findViewById(R.id.tv_body1);
        tv_body2 = (TextView) findViewById(R.id.tv_body2);
        tv_body3 = (TextView) findViewById(R.id.tv_body3);
        tv_body4 = (TextView) findViewById(R.id.tv_body4);

        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Replaces the window's existing flags with FLAG_DIM_BEHIND alone.
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(p);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        // Full height of the default display, used just below as height/3 with integer division,
        // so 2340 px gives 780 and 2000 gives 666.
        int height = d.heightPixels;

        //设置大小---宽为全屏，高为屏幕的1/3
        window.setLayout(ViewGroup.MarginLayoutParams.MATCH_PARENT, height/3);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickNo(view);
                }
            }
        });
        // In order, the four options send "0", "1", "3" and "4"; no option sends "2".
        tv_body1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view, "0");
                }
            }
        });
        tv_body2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view, "1");
                }
            }
        });
        tv_body3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view, "3");
                }
            }
        });
        tv_body4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view, "4");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        default:
        }
    }
    /**
     * 触屏监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for touches that no child view consumed. It closes the dialog without any callback,
        // so the listener never learns the dialog went away this way.
        dismiss();
        return true;
    }

    /**
     * 设置按钮的监听
     */
    public void setOnItemButtonClick(OnItemButtonClick clickListener) {
        // May be called before or after show(), because the click listeners read the field at
        // click time.
        this.mOnItemButtonClick = clickListener;
    }

    public interface OnItemButtonClick {
        /**
         * 选项被点击，type 为所选类型
         */
        void onButtonClickYes(View view, String type);

        /**
         * 关闭按钮被点击
         */
        void onButtonClickNo(View view);
    }

}
