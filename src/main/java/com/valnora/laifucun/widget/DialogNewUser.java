/*
 * Shows a centered dialog, full width and half the screen height over a half-dimmed background,
 * displaying an integral amount and its expiry time. onCreate calls initView to inflate the layout
 * and look up the views, after which setIntegralTxt fills in the texts. Tapping the body calls
 * clickYes on the registered onClickInterface, and tapping the close item dismisses the dialog.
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

public class DialogNewUser extends Dialog implements View.OnClickListener{

    private Context mContext;
    private RelativeLayout rl_body;
    private TextView tv_integral;
    private TextView tv_time;
    private TextView tv_close;
    private onClickInterface mOnclClickInterface;



    public DialogNewUser(Context context) {
        super(context,R.style.MyDialogStyle);
        mContext = context;
    }

    /**
     * The text views are looked up in initView, so this must be called after the dialog is
     * created. The time is shown after the fixed prefix "有效期至：" (valid until).
     */
    public void setIntegralTxt(String integarl,String time) {
        tv_integral.setText(integarl);
        tv_time.setText("有效期至："+time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }
    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_user,null);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Replaces all window flags with the dim flag alone.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // On a 2000-pixel-high display the dialog is 2000 / 2 = 1000 pixels tall.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height/2);


        tv_integral = (TextView) view.findViewById(R.id.tv_integral);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        rl_body = (RelativeLayout) view.findViewById(R.id.rl_body);
        rl_body.setOnClickListener(this);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);



    }

    public void setOnClickInterface(onClickInterface onclClickInterface) {
        mOnclClickInterface = onclClickInterface;
        
    }


    public interface onClickInterface{
       void clickYes();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_body:
                // Called without a null check, so setOnClickInterface must have been given a
                // listener before the body is tapped.
                mOnclClickInterface.clickYes();
                break;
            case R.id.tv_close:
                DialogNewUser.this.dismiss();
                break;
            default:
                break;
        }
    }
}
