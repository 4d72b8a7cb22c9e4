/*
 * Shows a title and an HTML string in a bottom sheet that is half the screen tall. Views are
 * looked up in onCreate, and setData pushes title and content into them right away, so setData
 * must run after the dialog is shown. The close button does not dismiss by itself; it only reports
 * through OnItemButtonClick, and the host decides whether to close.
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
import android.widget.TextView;

import com.valnora.laifucun.R;

public class DialogWeb extends Dialog implements View.OnClickListener {

    private TextView tv_close;
    private WebView webView_link;
    private TextView tv_layout_title;
    private Context context;
    private String title;
    /**
     * HTML source rendered as a string, not fetched from a URL.
     */
    private String content;

    public DialogWeb(Context context) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogWeb(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public DialogWeb(Context context, String title, String cancel) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    public DialogWeb(Context context, String title, String cancel, String YES) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
    }

    /**
     * Stores both values and renders them at once. Calling it again replaces the title and the
     * page.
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
     * Single callback, fired by the close button.
     */
    public interface OnItemButtonClick {
        void onButtonClickYes(View view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_web);

        webView_link = (WebView) findViewById(R.id.webView_link);
        tv_layout_title = (TextView) findViewById(R.id.tv_layout_title);
        tv_close = (TextView) findViewById(R.id.tv_close);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assignment leaves only the dim-behind flag, which dimAmount needs in order to take
        // effect.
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
        // Screen height comes from the display metrics; for example, 1920 pixels gives a 960-pixel
        // sheet after the integer halving.
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        //设置layout的 高为屏幕的1/2
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height / 2);


        // Closing is left to the host: with no listener nothing happens, and a listener that never
        // calls dismiss leaves the sheet open.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickYes(view);
                }

            }
        });


    }

    /**
     * Loads content with a null base URL, so the page gets about:blank as its origin and relative
     * links in it have no site to resolve against.
     */
    public void initConrtol() {
        tv_layout_title.setText(title);

        //设置网页源代码
        webView_link.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        webView_link.getSettings().setJavaScriptEnabled(true);
        // Returning true after loadUrl keeps link navigation inside this WebView instead of
        // handing the link to another app.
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
        // Touches that no child consumes, such as on the dimmed area, dismiss the sheet and are
        // reported as handled.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();


    }

    /**
     * The listener is read at tap time, so it can be set before or after show.
     */
    public void setOnItemButtonClick(DialogWeb.OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
