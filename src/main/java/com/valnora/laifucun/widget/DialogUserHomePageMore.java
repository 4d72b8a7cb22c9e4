/*
 * Side panel anchored to the right edge, two thirds of the screen wide and full height, showing an
 * expiry line and one tappable row reported to an optional listener. onCreate binds the views and
 * sizes the window; setData writes to tv_time, so it must follow show(). Any touch not consumed by
 * a child view dismisses the panel.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnora.laifucun.R;

public class DialogUserHomePageMore extends Dialog implements View.OnClickListener {
    private LinearLayout ll_yellow_car;
    private Context context;
    TextView tv_time;
    public void setData(String time){
        // Prefixes the given time with a fixed label and shows it as is, without parsing or
        // formatting.
        tv_time.setText("到期时间:" + time);
    }

    /**
     * Only this constructor stores context; onCreate reads the display through getContext(), so
     * every constructor still sizes the window.
     */
    public DialogUserHomePageMore(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogUserHomePageMore(Context context, int theme) {
        super(context, theme);
    }

    public DialogUserHomePageMore(Context context, String confirm, String middle, String candel) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogUserHomePageMore(Context context, String confirm, String middle) {
        super(context, R.style.dialogFullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_homepage_more);
        ll_yellow_car = findViewById(R.id.ll_yellow_car);
        tv_time = findViewById(R.id.tv_time);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.RIGHT);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Integer arithmetic multiplies first, then divides: a 1080-pixel-wide display gives 720
        // pixels, and 1000 gives 666.
        window.setLayout((width * 2 / 3), WindowManager.LayoutParams.MATCH_PARENT);

        ll_yellow_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap is ignored when no listener has been set.
                if (mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonClickYes();
                }
            }
        });
    }

    /**
     * Returning true after dismissing marks the touch as handled, so touching the dimmed area to
     * the left closes the panel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return true;
    }

    OnItemButtonClick mOnItemButtonClick;
    public interface OnItemButtonClick{
        void onButtonClickYes();
    }
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


}
