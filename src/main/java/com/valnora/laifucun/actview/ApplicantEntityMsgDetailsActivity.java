/*
 * Shows one notice, fetched by ApplicantEntityMsgDetailsVM for the id in the "msg_id" extra: the
 * title, intro, view count and time as text, and the body as HTML in a WebView. The request starts
 * in onCreate, and the result comes back through loadDetailsData, which also notifies the list
 * screen.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ApplicantEntityMsgDetailsBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.view.IApplicantEntityMsgDetailsView;
import com.valnora.laifucun.viewmodel.ApplicantEntityMsgDetailsVM;

public class ApplicantEntityMsgDetailsActivity extends BaseActivity implements View.OnClickListener,
        IApplicantEntityMsgDetailsView {

    private WebView mWebView;
    private TextView tv_des_title, tv_intro, tv_read_num, tv_time;
    ApplicantEntityMsgDetailsVM mVm;
    /**
     * Read from the "msg_id" intent extra in initData; it is null if the extra is absent and is
     * passed to the view model unchanged.
     */
    String msg_id;

    @Override
    protected void initView() {
        super.initView();
        tv_des_title = findViewById(R.id.tv_des_title);
        tv_intro = findViewById(R.id.tv_intro);
        mWebView = findViewById(R.id.webView);
        tv_read_num = findViewById(R.id.tv_read_num);
        tv_time = findViewById(R.id.tv_time);
    }

    @Override
    protected void initData() {
        super.initData();
        msg_id = getIntent().getStringExtra("msg_id");
        mVm = new ApplicantEntityMsgDetailsVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicantentity_msg_detalis);
        setTitle("通知详情");

        try {
            // Depends on initData having run already, since both mVm and msg_id are assigned
            // there.
            mVm.getMsgDetails(user_id, msg_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    @Override
    public void loadDetailsData(ApplicantEntityMsgDetailsBean data, String message) {
        tv_des_title.setText(data.getTitle());
        tv_intro.setText(data.getIntro());
        // The view count and time are appended to fixed labels as returned, with no formatting.
        tv_read_num.setText("总浏览：" + data.getViews());
        tv_time.setText("时间：" + data.getCreate_time());
        initWebView(data.getDetails());
        // Triggers the receiver registered by ApplicantEntityMsgListActivity, which opened this
        // screen and reloads its page 1. The action string must match the one used there.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.applicantentity_MSG_LIST");
    }

    private void initWebView(String details) {
        // The body first passes through MyUtils.getNewContent; with a null base URL, relative
        // links in the HTML have no site to resolve against.
        mWebView.loadDataWithBaseURL(null, MyUtils.getNewContent(details), "text/html", "UTF-8", null);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy of a resource whenever one exists, even if
        // expired, and goes to the network only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置适应屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置自动加载图片，防止请求网络图片不显示
        mWebView.getSettings().setLoadsImagesAutomatically(true);
    }
}
