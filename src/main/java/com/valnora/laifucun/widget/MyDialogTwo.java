package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;

/**
 * Centered question dialog with a title, a message and a "no" and a "yes" button, which report
 * clickNo and clickYes; the caller dismisses. An empty title is hidden.
 */
public class MyDialogTwo extends Dialog {
    private TextView dialog_no;
    private TextView dialog_yes;
    private onClickInterface mOnClickInterface;

    public MyDialogTwo(Context context, String title, String message) {
        super(context, R.style.MyDialogStyle);
        // The views are set up here, so setBtnText works before or after show().
        setContentView(R.layout.dialog_two_buttons);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        dialog_no = (TextView) findViewById(R.id.dialog_no);
        dialog_yes = (TextView) findViewById(R.id.dialog_yes);
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_content.setText(message);
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickInterface != null) {
                    mOnClickInterface.clickNo();
                }
            }
        });
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickInterface != null) {
                    mOnClickInterface.clickYes();
                }
            }
        });
    }

    /**
     * Sets the words of the "no" (left) and "yes" (right) buttons.
     */
    public void setBtnText(String no, String yes) {
        dialog_no.setText(no);
        dialog_yes.setText(yes);
    }

    public interface onClickInterface {
        void clickNo();

        void clickYes();
    }

    public void setOnClickInterface(onClickInterface callBack) {
        this.mOnClickInterface = callBack;
    }
}
