/*
 * Shows a dimmed dialog pinned to the bottom of the screen, full width and as tall as its content.
 * A tap on its tv_body text is reported to a listener. Touches that reach the dialog itself close
 * it.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valnora.laifucun.R;

public class DialogMegaphoneReport extends Dialog implements View.OnClickListener {

    /**
     * Set only by the single-argument constructor.
     */
    private Context context;

    public DialogMegaphoneReport(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogMegaphoneReport(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogMegaphoneReport(Context context, String titleStr, String tipStr) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogMegaphoneReport(Context context, String cancelStr, String tipStr, String btnStr) {
        super(context, R.style.dialogFullscreen);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_megaphone_report);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Replaces the theme's flags with dim-behind alone, at half strength.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;

        // Full width, with the height taken from the content of the dialog_megaphone_report
        // layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        // Clears the theme's window background, so only the layout itself draws.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        TextView tv_body = (TextView) findViewById(R.id.tv_body);
        tv_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped until setOnItemButtonClick supplies a listener. The dialog
                // stays open after forwarding.
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(v);
                }
            }
        });

    }

    /**
     * Any touch that no view consumes, such as one outside the window, dismisses the dialog and is
     * reported as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Receives the tapped tv_body view.
     */
    public interface OnItemButtonClick {
        void onButtonClickYes(View view);
    }

    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }


}
