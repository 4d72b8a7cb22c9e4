/*
 * Shows a full-width bottom sheet with five selectable rows and a close button, and reports the
 * tapped row to the caller's OnItemButtonClick as a fixed type string. setData fills the author
 * and topic labels and hides the third row when the topic is empty. It needs the views found in
 * onCreate, so it must run after the dialog is shown. No click handler dismisses the dialog, but
 * any touch that no child view consumes does.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnora.laifucun.R;

public class DialogImageTextDetailsNoLike extends Dialog implements View.OnClickListener {
    private TextView tv_close;
    OnItemButtonClick mOnItemButtonClick;
    private Context context;
    /**
     * Five tappable rows; each one maps to a single type string passed to onButtonClickYes.
     */
    LinearLayout ll_body1;
    LinearLayout ll_body2;
    LinearLayout ll_body3;
    LinearLayout ll_body4;
    LinearLayout ll_body5;
    private TextView tv_auth;
    private TextView tv_huati;

    public DialogImageTextDetailsNoLike(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogImageTextDetailsNoLike(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public DialogImageTextDetailsNoLike(Context context, String rightText, String leftText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogImageTextDetailsNoLike(Context context, String middleText, String rightText, String leftText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    /**
     * Throws NullPointerException if called before onCreate has looked up tv_auth and tv_huati.
     */
    public void setData(String auth, String huati) {
        tv_auth.setText(auth);
        tv_huati.setText(huati);
        // Hiding is one-way: nothing makes ll_body3 visible again, so a later call with a
        // non-empty topic leaves the row hidden.
        if (TextUtils.isEmpty(huati)) {
            ll_body3.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_text_details_no_like);
        ll_body1 = (LinearLayout) findViewById(R.id.ll_body1);
        ll_body2 = (LinearLayout) findViewById(R.id.ll_body2);
        ll_body3 = (LinearLayout) findViewById(R.id.ll_body3);
        ll_body4 = (LinearLayout) findViewById(R.id.ll_body4);
        ll_body5 = (LinearLayout) findViewById(R.id.ll_body5);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_auth = (TextView) findViewById(R.id.tv_auth);
        tv_huati = (TextView) findViewById(R.id.tv_huati);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        // With the window background transparent, only the inflated layout's own drawing is shown.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // This lookup needs the context field, which every constructor sets.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;// 屏幕宽度（像素）
        int height = dm.heightPixels;// 屏幕高度（像素）

        // 设置窗口大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // The close button does not dismiss the dialog itself; it only calls onButtonClickNo, so
        // with no listener set this button does nothing.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickNo(view);
                }
            }
        });

        // Row order and type values differ: ll_body1 sends "3", ll_body2 sends "1" and ll_body3
        // sends "2", while ll_body4 and ll_body5 send "4" and "5".
        ll_body1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view, "3");
                }
            }
        });

        ll_body2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view, "1");
                }
            }
        });

        ll_body3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view, "2");
                }
            }
        });

        ll_body4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view, "4");
                }
            }
        });
        ll_body5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view, "5");
                }
            }
        });
    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Dismisses on any touch that no child view handles, which covers taps outside the sheet.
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
        void onButtonClickYes(View view, String type);

        void onButtonClickNo(View view);
    }

    /**
     * Replaces any earlier listener; with none set, every row and the close button do nothing when
     * tapped.
     */
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
