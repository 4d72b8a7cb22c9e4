package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;

/**
 * Centered message dialog with a title, a message and one button. The button reports clickNo;
 * the caller dismisses. An empty title is hidden.
 */
public class MyDialogOne extends Dialog {
    private TextView tv_sure;
    private onClickInterface mOnClickInterface;

    public MyDialogOne(Context context, String title, String message) {
        super(context, R.style.MyDialogStyle);
        // The views are set up here, so setBtnText works before or after show().
        setContentView(R.layout.dialog_one_button);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_content.setText(message);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickInterface != null) {
                    mOnClickInterface.clickNo();
                }
            }
        });
    }

    public void setBtnText(String text) {
        tv_sure.setText(text);
    }

    public interface onClickInterface {
        void clickNo();
    }

    public void setOnClickInterface(onClickInterface callBack) {
        this.mOnClickInterface = callBack;
    }
}
