/*
 * Shows a bottom-anchored comment box that is as wide as the screen and only as tall as its
 * content. Tapping send passes the trimmed EditText text and the tapped view to OnItemButtonClick.
 * The dialog does not close itself on send and does no validation, so the listener decides what to
 * do with empty text.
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
import android.widget.EditText;
import android.widget.TextView;

import com.valnora.laifucun.R;

public class DialogComment extends Dialog implements View.OnClickListener {
    private EditText et_content;
    private TextView tv_send;

    public interface OnItemButtonClick {
        void onButtonClickYes(String content,View view);

    }

    public DialogComment(Context context) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogComment(Context context, String keyword, String gangkouPrice) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogComment(Context context, String keyword, String gangkouPrice, String cancel) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogComment(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * et_content is assigned in onCreate, so setting the hint before the dialog is shown throws
     * NullPointerException.
     */
    public void setEtHint(String hint){
        et_content.setHint(hint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);


        et_content = (EditText) findViewById(R.id.et_content);
        tv_send = (TextView) findViewById(R.id.tv_send);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND, and 0.5 dims
        // what is behind the dialog to half brightness.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;//设置背景昏暗度
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        // The transparent window background leaves only the layout's own drawing visible.
        // WRAP_CONTENT lets the height follow the input area instead of a fixed share of the
        // screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    // The text is trimmed before delivery, so input of only spaces arrives as an
                    // empty string.
                    mOnItemButtonClick.onButtonClickYes(et_content.getText().toString().trim(),v);
                }
            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not consumed by a view inside the dialog close it.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public void setOnItemButtonClick(DialogComment.OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }

    DialogComment.OnItemButtonClick mOnItemButtonClick;


}
