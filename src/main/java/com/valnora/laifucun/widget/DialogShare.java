/*
 * Bottom-anchored sharing sheet with two share buttons, a cancel button and an optional jubao row
 * whose taps go to a second listener. onCreate binds the views, hides the jubao row and sizes the
 * window. The setters setTitle and showJubao touch those views, so they only work once the dialog
 * has been shown. Both listener interfaces are optional: every forwarding click checks for null
 * and does nothing when no listener is set.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnora.laifucun.R;

public class DialogShare extends Dialog implements View.OnClickListener {
    private TextView dialog_no;
    private LinearLayout ll_wx_friend, ll_wx_cir, ll_jubao, ll_body_jubao;
    private TextView tv_title;

    public DialogShare(Context context) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogShare(Context context, int theme) {
        super(context, theme);
    }

    /**
     * These two constructors accept text arguments but, like the single-argument one, only apply
     * the dialogFullscreen theme.
     */
    public DialogShare(Context context, String confirm, String middle, String candel) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogShare(Context context, String confirm, String middle) {
        super(context, R.style.dialogFullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_dialog);
        dialog_no = findViewById(R.id.dialog_no);
        tv_title = findViewById(R.id.tv_title);
        ll_wx_friend = findViewById(R.id.ll_wx_friend);
        ll_wx_cir = findViewById(R.id.ll_wx_cir);
        ll_jubao = findViewById(R.id.ll_jubao);
        ll_body_jubao = findViewById(R.id.ll_body_jubao);

        // The jubao row starts hidden on every creation; showJubao(true) must be called after
        // show() to reveal it.
        ll_jubao.setVisibility(View.GONE);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags replaces any flags the theme set, leaving only the dim, which darkens
        // the screen behind the sheet to half strength.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // Full screen width with height taken from the content, so with bottom gravity the sheet
        // sits along the lower edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ll_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickWxFriend(v);
                }
            }
        });

        ll_wx_cir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickWxCir(v);
                }
            }
        });

        // The tappable part inside the jubao row reports to the separate jubao listener, not to
        // OnItemButtonClick.
        ll_body_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonJubaoClick != null) {
                    mOnItemButtonJubaoClick.onButtonJubao(v);
                }
            }
        });
    }

    /**
     * Consuming every touch that no child view handled replaces Dialog's default handling, so a
     * touch on the dimmed area does not close the sheet.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Receiver for the two share buttons; may stay null.
     */
    OnItemButtonClick mOnItemButtonClick;

    public interface OnItemButtonClick {
        void onButtonClickWxFriend(View v);

        void onButtonClickWxCir(View v);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    OnItemJubaoButtonClick mOnItemButtonJubaoClick;

    public interface OnItemJubaoButtonClick {
        void onButtonJubao(View v);
    }

    public void setOnItemButtonJubaoClick(OnItemJubaoButtonClick onItemButtonClick) {
        mOnItemButtonJubaoClick = onItemButtonClick;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Forces the title view visible before setting its text; tv_title is bound in onCreate, so
     * call this only after show().
     */
    public void setTitle(String title) {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);
    }

    /**
     * @param isShow true 为显示
     */
    public void showJubao(boolean isShow) {
        // Toggles only the outer jubao row; its inner tappable body is shown or hidden along with
        // it.
        if (isShow) {
            ll_jubao.setVisibility(View.VISIBLE);
        } else {
            ll_jubao.setVisibility(View.GONE);
        }
    }

}
