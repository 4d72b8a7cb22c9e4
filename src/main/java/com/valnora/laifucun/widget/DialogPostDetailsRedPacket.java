/*
 * Builds a dimmed, centered dialog from the open layout and finds the avatar, name and title views
 * in onCreate. setContentData then fills those views. Both buttons go through one onClick: open
 * only forwards to the listener, and close dismisses. show runs onCreate, so the view fields stay
 * null until the first show; this is why the content has to be set afterwards.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;

/**
 * Centered red packet dialog showing who sent it and its title. The open button reports
 * clickYes (the caller dismisses); the close button dismisses.
 */
public class DialogPostDetailsRedPacket extends Dialog implements View.OnClickListener {
    /**
     * Kept for Glide, which loads the avatar with this context.
     */
    private Context mContext;
    private ImageView civ_header;
    private TextView tv_name, tv_title;
    private onClickInterface mOnClickInterface;

    public DialogPostDetailsRedPacket(Context context) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_packet_open);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Replaces all window flags with dim-behind alone; 0.5 darkens what is behind by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        // Transparent so the layout's own background shape shows instead of the dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        civ_header = findViewById(R.id.civ_header);
        tv_name = findViewById(R.id.tv_name);
        tv_title = findViewById(R.id.tv_title);
        findViewById(R.id.tv_open).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
    }

    /**
     * The views are found in onCreate, so call this after show().
     */
    public void setContentData(String face, String nickname, String title) {
        // The avatar arrives asynchronously after this method returns, while the name and title
        // are set at once.
        Glide.with(mContext).load(face).into(civ_header);
        tv_name.setText(nickname);
        tv_title.setText(title);
    }

    public interface onClickInterface {
        void clickYes();
    }

    public void setOnClickInterface(onClickInterface callBack) {
        this.mOnClickInterface = callBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open:
                // With no listener set, the open button does nothing and the dialog stays open.
                if (mOnClickInterface != null) {
                    mOnClickInterface.clickYes();
                }
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
