/*
 * Shows an HTML agreement text in a bottom sheet that is half the screen tall, with a checkbox and
 * a submit button. The host passes the title and HTML through setData after the dialog is shown,
 * because the views are found in onCreate. Close dismisses the sheet directly. Submit reports to
 * the host only when the box is checked; otherwise it shows a toast that names the title.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.utils.ToastUtils;

public class DialogWebXieyi extends Dialog implements View.OnClickListener {

    private TextView tv_close;
    private WebView webView_link;
    private TextView tv_layout_title;
    private TextView tv_submit;
    /**
     * Agreement checkbox; submit checks its state at the moment of the tap.
     */
    private CheckBox checkBox;
    private Context context;
    private String title;
    /**
     * HTML of the agreement, rendered in place from the string.
     */
    private String content;

    public DialogWebXieyi(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogWebXieyi(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public DialogWebXieyi(Context context, String title, String cancel) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogWebXieyi(Context context, String title, String cancel, String YES) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    /**
     * Saves both values and renders them at once. The title saved here is also used later in the
     * toast shown for an unchecked submit.
     */
    public void setData(String title, String content) {

        this.title = title;
        this.content = content;

        initConrtol();
    }

    /**
     * 点击事件监听器
     **/
    OnItemButtonClick mOnItemButtonClick;

    /**
     * Single callback, fired only by a submit made with the box checked.
     */
    public interface OnItemButtonClick {
        void onButtonClickYes(View view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_web_xieyi);

        webView_link = (WebView) findViewById(R.id.webView_link);
        tv_layout_title = (TextView) findViewById(R.id.tv_layout_title);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Leaves only the dim-behind flag set, so dimAmount takes effect.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //设置灰色半透明背景度，0-1之间
        lp.dimAmount = 0.5f;
        //设置此布局显示在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //设置 dialog 宽 、 高
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Only the display height matters here; halving it with integer division gives, for
        // example, 960 pixels on a 1920-pixel screen.
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        //设置layout的 高为屏幕的1/2
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height / 2);


        // Here close dismisses the sheet directly and never reaches the listener.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // 未勾选同意时只提示，不回调
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    // With no listener set, a tap on submit does nothing, not even the toast.
                    if (checkBox.isChecked()) {
                        mOnItemButtonClick.onButtonClickYes(view);
                    } else {
                        // The prompt joins fixed text with the title from setData, so it names the
                        // document the user has to accept.
                        ToastUtils.show(context, "阅读并同意" + title);
                    }

                }
            }
        });

    }

    /**
     * Renders the markup as UTF-8 HTML with a null base URL, so the page origin is about:blank.
     */
    public void initConrtol() {
        tv_layout_title.setText(title);

        //设置网页源代码
        webView_link.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        webView_link.getSettings().setJavaScriptEnabled(true);
        // Loading clicked links here and returning true keeps navigation inside the sheet instead
        // of opening another app.
        webView_link.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


    }

    /**
     * 点击空白处关闭对话框
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumed close the sheet and are reported as handled.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();


    }

    /**
     * Submit reads this field at tap time, so the listener can be set before or after show.
     */
    public void setOnItemButtonClick(DialogWebXieyi.OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
