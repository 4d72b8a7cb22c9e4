/*
 * Shows a full-width dialog anchored to the bottom of the screen, one third of its height, with a
 * close control and two option views from R.layout.dialog_mine_infomation_identity. onCreate binds
 * the three views, dims and sizes the window, and attaches anonymous listeners that forward taps
 * to the registered OnItemButtonClick: tv_close calls onButtonClickNo, while tv_body1 and tv_body2
 * call onButtonClickYes with "1" and "2". Those taps never dismiss the dialog; only touches that
 * no inner view consumes close it.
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

public class DialogMineInforMationIdentity extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tv_close, tv_body1, tv_body2;
    /**
     * Receiver of all three taps; while it is null they are ignored, and it may be set at any time
     * before a tap.
     */
    OnItemButtonClick mOnItemButtonClick;

    public DialogMineInforMationIdentity(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogMineInforMationIdentity(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public DialogMineInforMationIdentity(Context context, String title, String rightText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogMineInforMationIdentity(Context context, String dialog_contant, String title, String rightText) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mine_infomation_identity);

        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_body1 = (TextView) findViewById(R.id.tv_body1);
        tv_body2 = (TextView) findViewById(R.id.tv_body2);

        /*获得window窗口的属性*/
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assignment replaces all existing window flags with dimming alone, and 0.5 halves the
        // brightness behind.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM); // 下方向
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        /*设置弹出框的大小：宽充满屏幕，高为屏幕的三分之一*/
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int midLineX = outMetrics.widthPixels;//屏幕宽
        int midLineY = outMetrics.heightPixels;//屏幕高

        // Full width and one third of the display height by integer division: 2340 px gives 780,
        // 2000 px gives 666.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, midLineY / 3);


        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickNo(v);
                }
            }
        });

        // Option codes are fixed strings, "1" here and "2" for tv_body2; the handler also receives
        // the tapped view.
        tv_body1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(v, "1");
                }
            }
        });

        tv_body2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(v, "2");
                }
            }
        });
    }

    public interface OnItemButtonClick {
        void onButtonClickYes(View v, String type);

        void onButtonClickNo(View v);
    }

    //触摸对话框时关闭
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches outside the sheet, or on parts no view handles, reach here and close the dialog,
        // consuming the event.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Replaces any earlier listener; passing null turns all three taps into no-ops.
     */
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
