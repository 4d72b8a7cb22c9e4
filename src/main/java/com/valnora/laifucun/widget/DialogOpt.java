/*
 * Shows a price-range filter panel pinned to the right edge, 80 percent of the screen wide and
 * full height, over a half-dimmed background. onCreate binds two price fields and three action
 * items, each with its own anonymous listener that reports to the registered OnItemButtonClick.
 * Confirm passes the trimmed minimum and maximum prices, reset clears both fields before
 * notifying, and close only notifies. No code in this class dismisses the dialog, and stray
 * touches are swallowed.
 */
package com.valnora.laifucun.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.utils.ToastUtils;

public class DialogOpt extends Dialog implements View.OnClickListener {

    /**
     * Every action is skipped while this is null, including the empty-input check and the clearing
     * of the fields.
     */
    OnItemButtonClick mOnItemButtonClick;
    private Context context;
    private TextView tv_close;
    private TextView dialog_reset;
    private TextView dialog_yes;
    private EditText et_price_di;
    private EditText et_price_gao;

    /**
     * Prices arrive as trimmed strings rather than numbers; either one may be empty as long as the
     * other is filled.
     */
    public interface OnItemButtonClick {
        void onButtonClickYes(View view, String minPrice, String maxPrice);
        void onButtonClickReset(View view);
        void onButtonClickNo(View view);
    }

    public DialogOpt(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogOpt(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public DialogOpt(Context context, String confirmText, String middleText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogOpt(Context context, String confirmText, String middleText, String cancelText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_opt);

        tv_close = (TextView) findViewById(R.id.tv_close);
        dialog_reset = (TextView) findViewById(R.id.dialog_reset);
        dialog_yes = (TextView) findViewById(R.id.dialog_yes);
        et_price_di = (EditText) findViewById(R.id.et_price_di);
        et_price_gao = (EditText) findViewById(R.id.et_price_gao);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.RIGHT);
        window.setAttributes(lp);

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mWidth = dm.widthPixels;
        double d = (double)mWidth;
        // On a 1080-pixel-wide display the panel is (int)(1080.0 * 0.8) = 864 pixels wide; the
        // cast truncates any fraction.
        window.setLayout((int) (d*0.8), WindowManager.LayoutParams.MATCH_PARENT);

        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    // Confirm is refused with a toast asking for a filter price only when both
                    // fields are blank after trimming; one filled field is enough.
                    if(TextUtils.isEmpty(et_price_di.getText().toString().trim()) && TextUtils.isEmpty(et_price_gao.getText().toString().trim())){
                        ToastUtils.show(context,"请输入筛选价格");
                        return;
                    }
                    mOnItemButtonClick.onButtonClickYes(view,et_price_di.getText().toString().trim(),et_price_gao.getText().toString().trim());

                }
            }
        });
        dialog_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are cleared only while a listener is registered, and the listener is told.
                if (mOnItemButtonClick != null) {
                    et_price_di.setText("");
                    et_price_gao.setText("");
                    mOnItemButtonClick.onButtonClickReset(view);

                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickNo(view);

                }
            }
        });

    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Consumes every touch that reaches the dialog without dismissing it, so touches outside
        // the child views never close the panel.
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
