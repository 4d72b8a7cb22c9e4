/*
 * Shows a side panel dialog pinned to the right edge, four fifths of the screen wide and full
 * height, over a half-dimmed background. Once the dialog has been created, setData shows or hides
 * the first three text items from switch values in a MineMoreBean. onClick turns taps on those
 * items into type codes for the single registered OnItemButtonClick. The fourth item and any
 * unconsumed touch close the dialog.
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
import com.valnora.laifucun.bean.MineMoreBean;

public class DialogMineMore extends Dialog implements View.OnClickListener {

    /**
     * Receives the type code of a tapped item; taps on the first three items do nothing while it
     * is null.
     */
    OnItemButtonClick mOnItemButtonClick;
    private Context context;
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;
    public interface OnItemButtonClick {
        void onButtonClickYes(String type);
    }

    /**
     * Each of the first three items is visible only when its switch in data.getInfo() equals "1"
     * exactly; any other value, including null, hides it. The views are assigned in onCreate, so
     * calling this before the dialog is created throws a NullPointerException.
     */
    public void setData(MineMoreBean data) {
        if("1".equals(data.getInfo().getYellow_kaiguan())){
            tv_1.setVisibility(View.VISIBLE);
        }else {
            tv_1.setVisibility(View.GONE);
        }
        if("1".equals(data.getInfo().getYun_kaiguan())){
            tv_2.setVisibility(View.VISIBLE);
        }else {
            tv_2.setVisibility(View.GONE);
        }
        if("1".equals(data.getInfo().getStation_kaiguan())){
            tv_3.setVisibility(View.VISIBLE);
        }else {
            tv_3.setVisibility(View.GONE);
        }

    }

    public DialogMineMore(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogMineMore(Context context, int theme) {
        super(context, theme);
    }

    public DialogMineMore(Context context, String confirmText, String middleText) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogMineMore(Context context, String confirmText, String middleText, String cancelText) {
        super(context, R.style.dialogFullscreen);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mine_more);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning rather than OR-ing replaces every existing window flag with just the dim flag.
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
        // On a 1080-pixel-wide display the panel is 1080 * 4 / 5 = 864 pixels wide; integer
        // division rounds any fraction down.
        window.setLayout(width * 4 / 5, WindowManager.LayoutParams.MATCH_PARENT);



        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);


    }


    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Any touch that no child view consumes closes the dialog and is reported as handled.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1:
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes("1");
                }
                break;
            // The codes do not follow view order: tv_2 sends "3" and tv_3 sends "2".
            case R.id.tv_2:
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes("3");
                }
                break;
            case R.id.tv_3:
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes("2");
                }
                break;
            case R.id.tv_4:
                dismiss();
                break;

        }


    }


    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }




}
