/*
 * Shows a centered modal, only as large as its content, with four tappable text views that each
 * forward a tap to one method of the caller's OnItemButtonClick. The dialog never dismisses
 * itself. The caller creates it, registers a listener with setOnItemButtonClick and shows it.
 * onCreate runs on first show: it inflates the layout, dims and sizes the window, and wires the
 * four clicks. Touches that no child view takes are swallowed, so a tap outside the dialog does
 * nothing.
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

public class DialogGuide extends Dialog implements View.OnClickListener {
    private TextView dialog_no;
    private TextView dialog_yes;
    /**
     * Null until setOnItemButtonClick is called; every click handler checks it first, so taps made
     * before registration are silently ignored.
     */
    OnItemButtonClick mOnItemButtonClick;
    private Context context;
    private TextView tv_des1;
    private TextView tv_des2;

    public DialogGuide(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogGuide(Context context, int theme) {
        super(context, theme);
    }

    public DialogGuide(Context context, String rightText, String leftText) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogGuide(Context context, String middleText, String rightText, String leftText) {
        super(context, R.style.dialogFullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls below, which search this layout and would return
        // null before it is set.
        setContentView(R.layout.dialog_guide);

        tv_des1 = (TextView) findViewById(R.id.tv_des1);
        tv_des2 = (TextView) findViewById(R.id.tv_des2);
        dialog_yes = (TextView) findViewById(R.id.dialog_yes);
        dialog_no = (TextView) findViewById(R.id.dialog_no);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assignment replaces every flag already in the window attributes with FLAG_DIM_BEHIND
        // alone; with dimAmount 0.5 the screen behind is darkened by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);

        // Gravity and the edited attributes only take effect once written back here; the
        // WRAP_CONTENT size set next keeps the window as small as its content.
        window.setAttributes(lp);
        // 设置窗口大小
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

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

        // The two description texts act as extra buttons, reporting to onButtonClickXY and
        // onButtonClickYS respectively.
        tv_des1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickXY(view);
                }
            }
        });

        tv_des2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYS(view);
                }
            }
        });
    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Returning true without calling super consumes every touch no child view takes, which
        // skips Dialog's own cancel-on-outside-touch handling, so only code calling dismiss or
        // cancel closes it.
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
        void onButtonClickYes(View view);

        void onButtonClickNo(View view);

        void onButtonClickXY(View view);

        void onButtonClickYS(View view);
    }

    /**
     * Replaces any earlier listener; passing null turns all four tappable views into no-ops.
     */
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
