/*
 * Shows a fixed layout in a centered, full-width popup over a dimmed screen; the back key is
 * ignored, so the user closes it by tapping the item area or by a touch that no view handles.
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

import com.valnora.laifucun.R;

public class DialogVideoQianBao extends Dialog implements View.OnClickListener {
    /**
     * Every constructor except the themeResId one uses the dialogFullscreen theme.
     */
    public DialogVideoQianBao(Context context) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogVideoQianBao(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogVideoQianBao(Context context, String title, String cancel) {
        super(context, R.style.dialogFullscreen);
    }

    public DialogVideoQianBao(Context context, String title, String cancel, String YES) {
        super(context, R.style.dialogFullscreen);
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_video_qianbao);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assignment replaces any existing flags, keeping only the dimming that dimAmount needs.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //设置灰色半透明背景度，0-1之间
        lp.dimAmount = 0.5f;
        //设置此布局显示在屏幕中间
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        //设置 dialog 宽 、 高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Transparent background, so only the layout's own drawing shows around the content.
        window.setBackgroundDrawableResource(android.R.color.transparent);


        // Tapping the item container dismisses the popup. This is one of the two user-side ways
        // out, since back is ignored.
        LinearLayout ll_item = findViewById(R.id.ll_item);
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * 点击空白处关闭对话框
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch not consumed by a child view, for example on the dimmed area, dismisses the
        // popup and counts as handled.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();


    }


}
