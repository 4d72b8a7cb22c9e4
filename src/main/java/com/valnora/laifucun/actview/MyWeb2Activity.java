/*
 * Renders HTML markup passed in the intent's "content" extra inside a WebView, with an optional
 * "title" extra shown in the header. The extra holds the page text itself, not an address, so
 * initConrtol feeds it through loadDataWithBaseURL. onCreate runs initView, initData and
 * initConrtol in that order, because initConrtol needs both the WebView and the content. Links
 * clicked in the rendered markup open in the same WebView, and page script can close the screen
 * through appInterface.
 */
package com.valnora.laifucun.actview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;

/**
 * web
 */
public class MyWeb2Activity extends BaseActivity {
    private WebView webView_link;
    private ProgressBar progressBar;
    private String loadUrl, title;
    private Spanned spanned;

    @Override
    public void initView() {
        webView_link = (WebView) findViewById(R.id.webView_link);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        loadUrl = intent.getStringExtra("content");
        title = intent.getStringExtra("title");
        // A null or empty title hides the header bar instead of showing a blank title.
        if (TextUtils.isEmpty(title)) {
            setHeadVisibility(View.GONE);
        } else {
            setHeadVisibility(View.VISIBLE);
            setTitle(title);
        }
    }

    //@JavascriptInterface是为了部分4.2版本以上的手机能适配JS
    class WebAppInterface {
        private Context mContext;

        public WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void registerFinish() {
            // Page script calls appInterface.registerFinish() to close this activity.
            finish();
        }
    }

    @SuppressLint("JavascriptInterface")
    public void initConrtol() {
        // The string is decoded as UTF-8 text/html. With a null base URL the page's base becomes
        // about:blank, so relative links in the markup have no site to resolve against.
        this.webView_link.loadDataWithBaseURL(null, loadUrl, "text/html", "UTF-8", null);
        WebSettings webSettings = this.webView_link.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        this.webView_link.getSettings().setBlockNetworkImage(false);
        this.webView_link.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets the markup load some HTTP subresources, such as images,
            // instead of blocking all of them.
            webView_link.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        this.webView_link.setWebViewClient(new WebViewClient() {
            // Link taps in the rendered markup load in this WebView; returning true stops them
            // from also going to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });

        // Registers the bridge under the name "appInterface", which is the object the markup's
        // script must call.
        webView_link.addJavascriptInterface(new WebAppInterface(MyWeb2Activity.this.mContext), "appInterface");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web);
        initView();
        initData();
        initConrtol();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set to null after destroy so the destroyed WebView is not used again.
        if (webView_link != null) {
            webView_link.destroy();
            webView_link = null;
        }
    }

}
