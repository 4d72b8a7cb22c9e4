/*
 * Centered sign dialog that shows an integral text, forwards a tap on its body to a callback and
 * closes from its close view. The window is dimmed, centered and sized to full width and half the
 * display height. Views are looked up in onCreate, so setIntegralTxt only works after show().
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnora.laifucun.R;

public class DialogSign extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tv_integral,tv_close;
    private RelativeLayout rl_body;

    private onClickInterface mOnclClickInterface;

    public DialogSign(Context context) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * tv_integral stays null until initView has run inside onCreate.
     */
    public void setIntegralTxt(String integral){
        tv_integral.setText(integral);
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign, null);
        setContentView(inflate);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // Height comes from the default display metrics: on a 1920-pixel-high screen the dialog is
        // 960 pixels tall.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int withd = dm.widthPixels;
        int height = dm.heightPixels;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (height / 2));

        tv_integral = inflate.findViewById(R.id.tv_integral);
        rl_body = inflate.findViewById(R.id.rl_body);
        // The dialog itself receives both clicks and routes them by view id in onClick.
        rl_body.setOnClickListener(this);
        tv_close = inflate.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
    }

    public interface onClickInterface {
        void clickYes();
    }

    public void setOnClickInterface(onClickInterface callBack) {
        this.mOnclClickInterface = callBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_body:
                // The callback is invoked without a null check, so setOnClickInterface must be
                // called before the body can be tapped; tapping the body does not dismiss the
                // dialog.
                mOnclClickInterface.clickYes();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
