/*
 * Shows a dialog with three tappable text views and reports which one was tapped as a string index
 * through a single callback interface. The layout is inflated when the dialog is created, so the
 * callback can be set before or after show(), but it must be set before any option is tapped.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;

public class DialogRememberFeelings extends Dialog implements View.OnClickListener {
    private Context mContext;

    /**
     * Receiver for option taps; set through setOnClickInterface and not null-checked before use.
     */
    private onClickInterface mOnclClickInterface;

    public DialogRememberFeelings(Context context) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_remember_feelings, null);
        setContentView(inflate);
        TextView tv_body1 = inflate.findViewById(R.id.tv_body1);
        TextView tv_body2 = inflate.findViewById(R.id.tv_body2);
        TextView tv_body3 = inflate.findViewById(R.id.tv_body3);

        // Each option passes its fixed position as a string: the first view sends "0", the second
        // "1", the third "2".
        tv_body1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnclClickInterface.clickDes("0");
            }
        });
        tv_body2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnclClickInterface.clickDes("1");
            }
        });
        tv_body3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnclClickInterface.clickDes("2");
            }
        });
    }

    /**
     * Implemented by the caller to receive the index string of the tapped option.
     */
    public interface onClickInterface {
        void clickDes(String des);
    }

    public void setOnClickInterface(onClickInterface callBack) {
        this.mOnclClickInterface = callBack;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.dialog_no) {
        }
    }

}
