/*
 * Shows a bottom sheet dialog spanning the full width and a third of the screen height over a
 * half-dimmed background, offering three choices and a close item. In onCreate each item gets its
 * own anonymous click listener, which forwards the tapped view to the registered
 * OnItemButtonClick. The three choices pass type codes "0", "1" and "2", and the close item calls
 * onButtonClickNo. Touches that no child view consumes dismiss the dialog.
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

public class DialogMyIntegralDetailsType extends Dialog implements View.OnClickListener {

    /**
     * Gets every item tap; while it is null, taps on all four items do nothing.
     */
    OnItemButtonClick mOnItemButtonClick;
    private Context context;
    private TextView tv_close;
    private TextView tv_body1;
    private TextView tv_body2;
    private TextView tv_body3;


    /**
     * onButtonClickYes gets the tapped view and its type code; onButtonClickNo gets the close
     * view.
     */
    public interface OnItemButtonClick {
        void onButtonClickYes(View view, String type);
        void onButtonClickNo(View view);
    }

    public DialogMyIntegralDetailsType(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogMyIntegralDetailsType(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public DialogMyIntegralDetailsType(Context context, String confirmText, String middleText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogMyIntegralDetailsType(Context context, String confirmText, String middleText, String cancelText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_integral_details_type);

        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_body1 = (TextView) findViewById(R.id.tv_body1);
        tv_body2 = (TextView) findViewById(R.id.tv_body2);
        tv_body3 = (TextView) findViewById(R.id.tv_body3);



        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Replaces all window flags with the dim flag alone.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Uses the context stored by the constructor; every constructor here stores it, so it is
        // set to whatever context the caller passed.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // On a 2400-pixel-high display the sheet is 2400 / 3 = 800 pixels tall, with integer
        // division rounding down.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height/3);

        // The close item only notifies the listener and does not dismiss the dialog itself, so the
        // listener decides whether to close.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickNo(view);

                }
            }
        });

        tv_body1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view,"0");

                }
            }
        });
        tv_body2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view,"1");

                }
            }
        });
        tv_body3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view,"2");

                }
            }
        });

    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Any touch left unconsumed by the child views closes the dialog and is reported as
        // handled.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }


    }


    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }


}
