/*
 * Centered, dimmed popup showing an image loaded by Glide, with a close view and a tap-on-image
 * callback. Any touch that no child view consumes, including one on the dimmed area, dismisses it
 * through onTouchEvent. setImg uses iv_body, which is bound in onCreate, so it has to be called
 * after show().
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;

public class DialogTankuangPacket extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView iv_body;

    public DialogTankuangPacket(Context context) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true after dismissing marks the touch as handled.
        dismiss();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private onClickInterface mOnclClickInterface;

    public void setImg(String face){
        // Glide loads the given address or path asynchronously into the image view, tied to the
        // context passed to the constructor.
        Glide.with(mContext).load(face).into(iv_body);
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tankuang, null);
        setContentView(inflate);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        tv_close = inflate.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        iv_body = inflate.findViewById(R.id.iv_body);
        iv_body.setOnClickListener(this);
    }

    public void setOnClickInterface(onClickInterface callBack) {
        this.mOnclClickInterface = callBack;
    }

    TextView tv_close;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.iv_body:
                // No null check here: a listener must be set before the image is tapped, and
                // tapping it leaves the popup open.
                mOnclClickInterface.clickYes();
                break;

        }
    }

    public interface onClickInterface {
        void clickYes();
    }

}
