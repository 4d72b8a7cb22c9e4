/*
 * Shows one article, fetched by the id taken from the intent: its title, view count, date, like
 * and comment counts, HTML body in a WebView, and comment list. NewsDetailsVM performs the
 * requests and reports back through loadNewsDetailsComplete, loadZanComplete and
 * loadSubmitPingComplete. The latter two only re-fetch the details, so every change shows up as a
 * full redraw. A broadcast on a fixed action string also triggers a re-fetch and is removed in
 * onDestroy. A share action in onClick sends the article link and title to WeChat, with an
 * optional thumbnail built from the article photo.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.NewsDetailsCommentAdapter;
import com.valnora.laifucun.adapter.NewsDetailstArticlesAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.NewsDetailsBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.INewsDetailsView;
import com.valnora.laifucun.viewmodel.NewsDetailsVM;
import com.valnora.laifucun.widget.DialogComment;
import com.valnora.laifucun.widget.DialogShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewsDetailsActivity extends BaseActivity implements View.OnClickListener, INewsDetailsView {
    TextView china_newsdetail_title;
    TextView china_newsdetails_time;
    TextView china_newsdetails_looked;
    WebView webView_news_details;
    RecyclerView china_newsdetail_recycler;
    RecyclerView china_newsdetail_pinglun;
    /**
     * Read from the intent in initData and sent with every details, like and comment request.
     */
    String article_id;
    /**
     * Category label from the intent, used only as the prefix of the screen title.
     */
    String cate;
    LinearLayout china_rands_huifu;
    CircleImageView civ_myheader;
    LinearLayout ll_pinglun;
    LinearLayout ll_zan;
    TextView china_rands_pinglun;
    TextView china_rands_zan;
    ImageView iv_zan;
    /**
     * Latest details response; it stays null until the first response arrives, and while it is
     * null the share click does nothing.
     */
    NewsDetailsBean newsDetailsBean;
    NewsDetailsVM mVM;
    NewsDetailstArticlesAdapter articlesAdapter;
    /**
     * Thumbnail handed to the share call. Each share branch sets it before its dialog shows, and
     * it is read when a share button is pressed.
     */
    Bitmap bp = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        // The right header text is made visible and its clicks are routed to onClick.
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText(" · · · ");
        mHeadRightText.setOnClickListener(this);
        try {
            // mVM and article_id are both set in initData, so this request depends on initData
            // having run first.
            mVM.getNewsDetailsData(user_id, article_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Any broadcast on this action reloads the article. onDestroy passes this same action
        // string to destroy to remove the receiver, so the two strings must stay identical.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.News_details", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVM.getNewsDetailsData(user_id, article_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.News_details");
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        china_newsdetail_title = (TextView) findViewById(R.id.china_newsdetail_title);
        china_newsdetails_time = (TextView) findViewById(R.id.china_newsdetails_time);
        china_newsdetails_looked = (TextView) findViewById(R.id.china_newsdetails_looked);
        webView_news_details = (WebView) findViewById(R.id.webView_news_details);
        china_newsdetail_recycler = (RecyclerView) findViewById(R.id.china_newsdetail_recycler);
        china_newsdetail_pinglun = (RecyclerView) findViewById(R.id.china_newsdetail_pinglun);
        china_rands_huifu = (LinearLayout) findViewById(R.id.china_rands_huifu);
        china_rands_huifu.setOnClickListener(this);
        civ_myheader = (CircleImageView) findViewById(R.id.civ_myheader);
        ll_pinglun = (LinearLayout) findViewById(R.id.ll_pinglun);
        ll_pinglun.setOnClickListener(this);
        ll_zan = (LinearLayout) findViewById(R.id.ll_zan);
        ll_zan.setOnClickListener(this);
        china_rands_pinglun = (TextView) findViewById(R.id.china_rands_pinglun);
        china_rands_zan = (TextView) findViewById(R.id.china_rands_zan);
        iv_zan = (ImageView) findViewById(R.id.iv_zan);

        // These managers are set up once here; loadNewsDetailsComplete replaces the comment list's
        // manager on every load.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        china_newsdetail_recycler.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        china_newsdetail_pinglun.setLayoutManager(layoutManager2);


    }

    @Override
    protected void initData() {
        super.initData();
        article_id = getIntent().getStringExtra("article_id");
        cate = getIntent().getStringExtra("cate");
        mVM = new NewsDetailsVM(mContext, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.china_rands_huifu:
                // The dialog closes before the content is checked, so empty input only shows a
                // toast and sends no request.
                final DialogComment dialogComment = new DialogComment(mContext);
                dialogComment.show();
                dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(String content, View v) {
                        dialogComment.dismiss();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.show(mContext, "评论内容不能为空");
                        } else {
                            try {
                                mVM.getNewsDetailsSubmitCommentData(user_id, article_id,content);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.ll_pinglun:
                // Opens the full comment list for this article, passing only its id.
                Intent intent = new Intent(mContext,NewsDetailsCommentListActivity.class);
                intent.putExtra("article_id",article_id);//文章id
                startActivity(intent);
                break;
            case R.id.ll_zan:
                try {
                    // Like request; the updated count and icon come from the re-fetch in
                    // loadZanComplete.
                    mVM.getNewsDetailsZanData(user_id, article_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.text_right:
                // Without loaded details there is no link or title to share, so the click is
                // ignored.
                if (newsDetailsBean == null) {
                    break;
                }
                if (!TextUtils.isEmpty(newsDetailsBean.getDetail().getPhoto())) {
                    // When a photo URL is present, Glide loads it asynchronously. The dialog
                    // appears only after the bitmap is ready and shrunk into bp, so if loading
                    // never succeeds, no dialog is shown.
                    Glide.with(mContext).asBitmap().load(newsDetailsBean.getDetail().getPhoto()).into(new SimpleTarget<Bitmap>(){
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Glide decodes the photo as a Bitmap, taking the first frame of an
                            // animated image.
                            Bitmap bm = resource;
                            bp = BitmapUtil.createBitmapThumbnail(bm, true);
                            DialogShare dShsre = new DialogShare(mContext);
                            dShsre.show();
                            dShsre.setTitle("分享资讯");
                            dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                                @Override
                                public void onButtonClickWxFriend(View v) {
                                    // Shares the article link, with its title used as both title
                                    // and description. The friend button passes 1 and the circle
                                    // button below passes 2.
                                    WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID",
                                            newsDetailsBean.getDetail().getFx_url(), newsDetailsBean.getDetail().getTitle(), newsDetailsBean.getDetail().getTitle(), bp, 1);
                                    dShsre.dismiss();
                                }

                                @Override
                                public void onButtonClickWxCir(View v) {
                                    WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID",
                                            newsDetailsBean.getDetail().getFx_url(), newsDetailsBean.getDetail().getTitle(), newsDetailsBean.getDetail().getTitle(), bp, 2);
                                    dShsre.dismiss();
                                }
                            });
                        }
                    });
                } else {
                    // With no photo, bp is cleared so that a thumbnail from an earlier share is
                    // not reused, and the dialog opens at once.
                    bp = null;
                    DialogShare dShsre = new DialogShare(mContext);
                    dShsre.show();
                    dShsre.setTitle("分享资讯");
                    dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                        @Override
                        public void onButtonClickWxFriend(View v) {
                            WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID",
                                    newsDetailsBean.getDetail().getFx_url(), newsDetailsBean.getDetail().getTitle(), newsDetailsBean.getDetail().getTitle(), bp, 1);
                            dShsre.dismiss();
                        }

                        @Override
                        public void onButtonClickWxCir(View v) {
                            WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID",
                                    newsDetailsBean.getDetail().getFx_url(), newsDetailsBean.getDetail().getTitle(), newsDetailsBean.getDetail().getTitle(), bp, 2);
                            dShsre.dismiss();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    //详情
    @Override
    public void loadNewsDetailsComplete(NewsDetailsBean data) {
        // Kept for the share action, which reads the link and title from it.
        newsDetailsBean = data;
        setTitle(cate + "-内容详情");
        china_newsdetail_title.setText(data.getDetail().getTitle());

        china_newsdetails_looked.setText("浏览量: " + data.getDetail().getViews());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // create_time is in seconds; appending "000" as text turns it into milliseconds for Date,
        // so "123" becomes 123000 ms.
        String ss = formatter.format(new Date(Long.valueOf(data.getDetail().getCreate_time() + "000")));
        china_newsdetails_time.setText("时间: " + ss);
        china_rands_zan.setText(data.getDetail().getZan());
        china_rands_pinglun.setText(data.getDetail().getPing_num());

        // The body HTML is passed through MyUtils.getNewContent and loaded from the string with no
        // base URL.
        webView_news_details.loadDataWithBaseURL(null, MyUtils.getNewContent(data.getDetail().getDetails()), "text/html", "UTF-8", null);

        WebSettings webSettings = webView_news_details.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript   
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView_news_details.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持自适应
        webView_news_details.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片

        // Avatar URL stored in SharedPreferences under "face"; an empty string is used when none
        // is stored.
        String face = (String) SharedPrefUtility.getParam(this, "face", "");
        Glide.with(mContext).load(face).into(civ_myheader);

        //点赞
        if ("1".equals(data.getDetail().getIs_click())) {
            // Only the value "1" from getIs_click reaches this pressed icon; any other value,
            // including null, falls through to the plain icon.
            iv_zan.setBackgroundResource(R.drawable.icon_zan_pressed);
        } else {
            iv_zan.setBackgroundResource(R.drawable.icon_zan);
        }
        // 评论
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A new layout manager and adapter are set on every load, so each re-fetch fully replaces
        // the displayed comments.
        china_newsdetail_pinglun.setLayoutManager(layoutManager);

        NewsDetailsCommentAdapter commentAdapter = new NewsDetailsCommentAdapter(R.layout.item_news_details_comment,data.getComment_list());
        china_newsdetail_pinglun.setAdapter(commentAdapter);
    }

    //点赞
    @Override
    public void loadZanComplete(String viewMsg) {
        try {
            // Re-fetches the whole article so that the like count and icon update through
            // loadNewsDetailsComplete; viewMsg is not used.
            mVM.getNewsDetailsData(user_id, article_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    //评论
    @Override
    public void loadSubmitPingComplete(String viewMsg) {
        try {
            // After a comment is submitted, the article is fetched again so that the comment count
            // and list include it.
            mVM.getNewsDetailsData(user_id, article_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
