/*
 * Shows a web page in a WebView, taking its address and an optional header title from the
 * launching Intent. It lets the page's scripts close the screen or open a share dialog for a
 * numbered card. onCreate calls initView, initData and initConrtol in that order, because the last
 * one loads the address read by initData into the view found by initView. When the page asks for a
 * file, its callback is kept in uploadMessage and ImgUtil.choicePhoto starts the pick.
 * onActivityResult then hands back a compressed image Uri, or answers with null.
 */
package com.valnora.laifucun.actview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.ImgUtil;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.widget.DialogShare;

import java.io.IOException;

public class MyWeb3Activity extends BaseActivity {
    private WebView webView_link;
    private String loadUrl;
    private String title;
    private Spanned spanned;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Holds the page's pending file-input callback, stored by onShowFileChooser. It is set to null
     * each time it is given a value, whether that is a Uri array or null.
     */
    public ValueCallback<Uri[]> uploadMessage;

    @Override
    public void initView() {
        // initConrtol calls methods on this view straight away, so this lookup has to come first.
        webView_link = findViewById(R.id.webView_link);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        loadUrl = intent.getStringExtra("content");
        title = intent.getStringExtra("title");
        // A missing or empty "title" extra hides the header bar entirely instead of showing a
        // blank title.
        if (TextUtils.isEmpty(title)) {
            setHeadVisibility(View.GONE);
        } else {
            setHeadVisibility(View.VISIBLE);
            setTitle(title);
        }
    }

    public void initConrtol() {
        // The address is the "content" extra read in initData, so initData must already have run.
        webView_link.loadUrl(loadUrl);
        WebSettings webSettings = webView_link.getSettings();
        // JavaScript has to be on for the appInterface bridge added below to be reachable from the
        // page. DOM storage lets the page use its local storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView_link.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {//解决https里面图片显示不了的问题
            webView_link.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        //2.在本地点击进行调用
        webView_link.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is loaded into this same WebView. Returning true
                // tells WebView the navigation is handled here, not by another app.
                view.loadUrl(url);
                return true;
            }
        });
        // The page reaches WebAppInterface as window.appInterface. Only its methods marked
        // @JavascriptInterface are callable.
        webView_link.addJavascriptInterface(new WebAppInterface(mContext), "appInterface");
        webView_link.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // The two- and three-argument forms below forward here. This form starts the photo
                // picker but does not store uploadMsg.
                ImgUtil.choicePhoto(MyWeb3Activity.this);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
                Log.e("点击", "3");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
                Log.e("点击", "4");
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An earlier request that was never answered is resolved with null before the new
                // callback replaces it. WebView waits for each callback to receive a value.
                // Returning true tells WebView this activity will answer filePathCallback itself.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                Log.e("点击", "2");
                ImgUtil.choicePhoto(MyWeb3Activity.this);
                return true;
            }
        });


    }

    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    class WebAppInterface {
        private Context mContext;

        /**
         * 实例化
         *
         * @param context
         */
        public WebAppInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void registerFinish() {
            finish();
        }

        @JavascriptInterface
        public void gerenmingpians(int id) {
            // Bridge methods are called on a WebView background thread, so share is posted to the
            // UI thread, where the dialog can be shown.
            runOnUiThread(() -> share(id));
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web3);
        initView();
        initData();
        initConrtol();
    }

    /**
     * Kept as a field because the Glide callback sets it after share has returned, and both dialog
     * button listeners read it.
     */
    Bitmap bp = null;

    private void share(int id) {
        String nickname = (String) SharedPrefUtility.getParam(mContext, "nickname", "");
        // Example: id 42 gives URL_BASE followed by
        // laifu/index.html?#/pages/pagesB/sharePage/yuLanShare?id=42.
        String url = URLConstant.URL_BASE + "laifu/index.html?#/pages/pagesB/sharePage/yuLanShare?id=" + String.valueOf(id);
        String face = (String) SharedPrefUtility.getParam(mContext, "face", "");
        // A face bitmap already cached in MyGlobal is used directly. Otherwise the face address
        // saved in preferences is fetched with Glide, and the dialog opens only once that load
        // succeeds or fails.
        if (MyGlobal.mYFaceBp != null) {
            bp = MyGlobal.mYFaceBp;
            DialogShare dShsre = new DialogShare(mContext);
            dShsre.show();
            dShsre.setTitle("分享名片");
            dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                @Override
                public void onButtonClickWxFriend(View view) {
                    // The last argument follows the button pressed: 1 for the friend button, 2 for
                    // the circle button. The screen closes after either.
                    WxShareUtils.shareWeb(mContext, "WX_APP_ID_PLACEHOLDER", url, nickname + "的分享", nickname + "的推广名片", bp, 1);
                    dShsre.dismiss();
                    finish();
                }

                @Override
                public void onButtonClickWxCir(View view) {
                    WxShareUtils.shareWeb(mContext, "WX_APP_ID_PLACEHOLDER", url, nickname + "的分享", nickname + "的推广名片", bp, 2);
                    dShsre.dismiss();
                    finish();
                }
            });
        } else {
            Glide.with(mContext).asBitmap().load(face).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Bitmap bm = resource;
                    // A failed load arrives here with null (see onLoadFailed), so bp is null and
                    // is passed as such to shareWeb.
                    bp = bm == null ? null : BitmapUtil.createBitmapThumbnail(bm, true);
                    DialogShare dShsre = new DialogShare(mContext);
                    dShsre.show();
                    dShsre.setTitle("分享名片");
                    dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                        @Override
                        public void onButtonClickWxFriend(View view) {
                            WxShareUtils.shareWeb(mContext, "WX_APP_ID_PLACEHOLDER", url, nickname + "的分享", nickname + "的推广名片", bp, 1);
                            dShsre.dismiss();
                            finish();
                        }

                        @Override
                        public void onButtonClickWxCir(View view) {
                            WxShareUtils.shareWeb(mContext, "WX_APP_ID_PLACEHOLDER", url, nickname + "的分享", nickname + "的推广名片", bp, 2);
                            dShsre.dismiss();
                            finish();
                        }
                    });
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // Sends a failed load through the success path with a null bitmap so the share
                    // dialog still opens.
                    onResourceReady(null, null);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView_link != null) {
            webView_link.destroy();
            webView_link = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // Code 1 reads the photo from ImgUtil.imageUri and code 2 from intent.getData(). Both
            // go through ImgUtil.getCompressUri before the page receives them.
            switch (requestCode) {
                case 1:
                    Log.e("返回相机", ImgUtil.imageUri.toString());
                    Uri uri1 = null;
                    try {
                        // If compression throws, uri1 stays null and the page receives a
                        // one-element array holding null.
                        uri1 = ImgUtil.getCompressUri(this, ImgUtil.imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (uploadMessage == null) {
                        return;
                    }
                    uploadMessage.onReceiveValue(new Uri[]{uri1});
                    uploadMessage = null;
                    //如果有这个必要的话，在上面这个函数onReceiveValue()调用之后，紧接着进行调用@mUploadMessage ValueCallback<Uri>
                    if (mUploadMessage == null) {
                        return;
                    }
                    mUploadMessage.onReceiveValue(intent == null || resultCode != RESULT_OK ? null : uri1);
                    mUploadMessage = null;
                    break;
                case 2:
                    if (intent == null) {
                        break;
                    }
                    try {
                        // Any exception here, including a null getData(), is caught below and
                        // shown as a failed pick. uploadMessage then stays set and receives null
                        // at the end of this method.
                        Log.e("返回", "intent2:" + intent.getData().toString() + "..." + uploadMessage);
                        Uri uri = ImgUtil.getCompressUri(this, intent.getData());
                        if (uploadMessage == null) {
                            return;
                        }
                        uploadMessage.onReceiveValue(new Uri[]{uri});
                        uploadMessage = null;
                        Log.e("返回", "intent3:" + WebChromeClient.FileChooserParams.parseResult(resultCode, intent).toString());

                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(this, "图片选择失败");
                        break;
                    }
            }
        } else {
            ToastUtils.show(this, "图片选择失败");
        }
        // A cancelled or failed choice answers the page with nothing, so its file input opens again.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 3 follows a camera permission request and code 4 an album one. An empty
        // grantResults, as when the request is interrupted, counts as a refusal.
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImgUtil.openCamera(this);
                } else {
                    ToastUtils.show(this, "只有同意相机权限,才能使用扫码功能");
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImgUtil.openAlbum(this);
                } else {
                    ToastUtils.show(this, "选择图库需要同意权限");
                }
                break;
        }

    }

}
