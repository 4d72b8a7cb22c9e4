/*
 * Shows one video post in detail: it plays the video, renders the author, text, topic, address and
 * counters, and pages through the post's comments. The screen loads the post in onCreate through
 * the view model, and each load* callback receives a server result and updates the shared item and
 * the widgets. When the post has not been viewed yet (is_liu "0") and the screen is not in
 * management mode, a countdown runs and reports the viewing time on finish or on exit. Management
 * mode (is_guanli) swaps the social bottom bar for review actions, and each review action closes
 * the screen once it succeeds.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.MegaphoneMsgListAdapter2;
import com.valnora.laifucun.aliyunvideo.net.data.LittleMineVideoInfo;
import com.valnora.laifucun.aliyunvideo.view.video.AlivcVideoPlayView;
import com.valnora.laifucun.aliyunvideo.view.video.videolist.AlivcVideoListView;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.ImageTextDetailsGuanliTgTypeListBean;
import com.valnora.laifucun.bean.ImageTextDetailsJubaoMsgListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.MegaphoneDetailsBean;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IImageTextDetailsView;
import com.valnora.laifucun.viewmodel.ImageTextDetailsVM;
import com.valnora.laifucun.widget.CountDownView;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogComment;
import com.valnora.laifucun.widget.DialogImageTextDetailsGuanliJjList;
import com.valnora.laifucun.widget.DialogImageTextDetailsGuanliTg;
import com.valnora.laifucun.widget.DialogImageTextDetailsHuifu;
import com.valnora.laifucun.widget.DialogImageTextDetailsNoLike;
import com.valnora.laifucun.widget.DialogImageTextDetailsShop;
import com.valnora.laifucun.widget.DialogShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * @for 视频详情
 */
public class VideoDetailsActivity extends BaseActivity implements View.OnClickListener, IImageTextDetailsView {
    /**
     * View model behind every network action here; it is created in initData and answers through
     * this class's IImageTextDetailsView callbacks.
     */
    ImageTextDetailsVM mVm;
    CircleImageView civ_header;
    TextView tv_body_title, tv_down, tv_up, tv_ping_num, tv_time,
            tv_addr, tv_huati, tv_zan_num, tv_comment_num, tv_cang_num, tv_title1, tv_des, tv_des1, tv_guanli_tg, tv_guanli_jj,
            tv_dao_num, tv_yellow_car;
    ImageView iv_body_back, iv_share, iv_guan, iv_zan, iv_cang, iv_not_like;
    LinearLayout ll_huifu, ll_bottom, ll_bottom_guanli, ll_zan, ll_user_body, ll_addr, ll_huati, ll_other,
            ll_no_data, ll_cang;
    RelativeLayout rl_yellow_car;
    /**
     * Post details from the last loadDetailsData; it stays null until the first detail response
     * arrives, and later callbacks change its counters and flags in place.
     */
    MegaphoneListBean.InfoData item;
    RecyclerView recyclerView;
    MegaphoneMsgListAdapter2 adapter_msg;
    /**
     * Post id taken from the launch intent; it is used for the first detail request, share
     * statistics and management actions, while other requests use item's own article id.
     */
    String article_id;
    Animation animation;
    //视频播放
    private AlivcVideoPlayView videoPlayView;

    /**
     * Comment page number, starting at 1; load-more raises it before requesting, and a new or
     * deleted comment resets it to 1 so the list reloads from the top.
     */
    int page = 1;
    /**
     * True when the launch intent asks for management mode; it hides the social controls, skips
     * the comment list and the countdown, and stops the exit paths from reporting viewing time.
     */
    boolean is_guanli = false;
    //分享所需
    Bitmap bp;
    //倒计时相关
    private CountDownView tv_goto;
    /**
     * Last value passed to countDownMiao; the exit paths send it as the viewing time when the user
     * leaves before the countdown finishes.
     */
    private int recLen = 0;

    /**
     * Fires the detail request once the layout is set; mVm and tv_goto are read here, so initData
     * and initView must already have assigned them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        setHeadVisibility(View.GONE);
        try {
            mVm.getDetails1(user_id, article_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // The countdown listener is set before any countdown starts; loadDetailsData starts it
        // only for unviewed posts outside management mode.
        tv_goto.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                //倒计时结束时需要做的事,在这里做
                //增加积分
                try {
                    // On a full countdown the post's whole look_time is reported, not recLen; item
                    // is already loaded, since the countdown starts only inside loadDetailsData.
                    mVm.getDaojishi(user_id, item.getArticle_id(), item.getLook_time());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void countDownMiao(int miao) {
                // Each tick stores the value so an early exit can report how far the countdown
                // got.
                recLen = miao;
            }
        });
    }

    /**
     * Header back button: stops the countdown and reports recLen before leaving, but only for an
     * unviewed post outside management mode with details loaded.
     */
    @Override
    public void onHeadLeftButtonClick(View v) {
        if (!is_guanli && item != null) {
            if ("0".equals(item.getIs_liu())) {
                tv_goto.stopCountDown();
                try {
                    mVm.getDaojishi(user_id, item.getArticle_id(), String.valueOf(recLen));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onHeadLeftButtonClick(v);
    }

    /**
     * System back uses the same rule as the header button, so the viewing time is reported
     * whichever way the user leaves; stopping the countdown first prevents a second report from
     * the finish callback.
     */
    @Override
    public void onBackPressed() {
        if (!is_guanli && item != null) {
            if ("0".equals(item.getIs_liu())) {
                tv_goto.stopCountDown();
                try {
                    mVm.getDaojishi(user_id, item.getArticle_id(), String.valueOf(recLen));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Binds every widget and registers this activity as the click listener for the tappable ones;
     * onClick tells them apart by view id.
     */
    @Override
    protected void initView() {
        super.initView();
        tv_goto = findViewById(R.id.tv_goto);
        iv_body_back = (ImageView) findViewById(R.id.iv_body_back);
        iv_body_back.setOnClickListener(this);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        civ_header = (CircleImageView) findViewById(R.id.civ_header);
        tv_body_title = (TextView) findViewById(R.id.tv_body_title);
        ll_user_body = (LinearLayout) findViewById(R.id.ll_user_body);
        ll_user_body.setOnClickListener(this);
        iv_guan = (ImageView) findViewById(R.id.iv_guan);
        iv_guan.setOnClickListener(this);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_des1 = (TextView) findViewById(R.id.tv_des1);
        tv_down = (TextView) findViewById(R.id.tv_down);
        tv_down.setOnClickListener(this);
        tv_up = (TextView) findViewById(R.id.tv_up);
        tv_up.setOnClickListener(this);
        ll_addr = (LinearLayout) findViewById(R.id.ll_addr);
        ll_addr.setOnClickListener(this);
        ll_huati = (LinearLayout) findViewById(R.id.ll_huati);
        ll_huati.setOnClickListener(this);
        tv_addr = (TextView) findViewById(R.id.tv_addr);
        tv_huati = (TextView) findViewById(R.id.tv_huati);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_ping_num = (TextView) findViewById(R.id.tv_ping_num);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ll_huifu = (LinearLayout) findViewById(R.id.ll_huifu);
        ll_huifu.setOnClickListener(this);
        ll_zan = (LinearLayout) findViewById(R.id.ll_zan);
        ll_zan.setOnClickListener(this);
        iv_zan = (ImageView) findViewById(R.id.iv_zan);
        tv_zan_num = (TextView) findViewById(R.id.tv_zan_num);
        tv_comment_num = (TextView) findViewById(R.id.tv_comment_num);
        ll_cang = (LinearLayout) findViewById(R.id.ll_cang);
        ll_cang.setOnClickListener(this);
        iv_cang = (ImageView) findViewById(R.id.iv_cang);
        tv_cang_num = (TextView) findViewById(R.id.tv_cang_num);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_no_data.setOnClickListener(this);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_bottom_guanli = (LinearLayout) findViewById(R.id.ll_bottom_guanli);
        tv_guanli_tg = (TextView) findViewById(R.id.tv_guanli_tg);
        tv_guanli_tg.setOnClickListener(this);
        tv_guanli_jj = (TextView) findViewById(R.id.tv_guanli_jj);
        tv_guanli_jj.setOnClickListener(this);
        videoPlayView = findViewById(R.id.video_play_detail_view);
        tv_dao_num = findViewById(R.id.tv_dao_num);
        iv_not_like = findViewById(R.id.iv_not_like);
        iv_not_like.setOnClickListener(this);

        ll_other = findViewById(R.id.ll_other);
        rl_yellow_car = findViewById(R.id.rl_yellow_car);
        rl_yellow_car.setOnClickListener(this);
        tv_yellow_car = findViewById(R.id.tv_yellow_car);
    }

    /**
     * Reads the launch extras, builds the view model and sets up the comment list; article_id must
     * be read here because onCreate sends it in the first detail request.
     */
    @Override
    protected void initData() {
        super.initData();
        article_id = getIntent().getStringExtra("article_id");
        is_guanli = getIntent().getBooleanExtra("is_guanli", false);
        mVm = new ImageTextDetailsVM(mContext, this);
        // A one-column vertical grid, so comments show as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        adapter_msg = new MegaphoneMsgListAdapter2(R.layout.item_megaphone_msg2);
        recyclerView.setAdapter(adapter_msg);
        adapter_msg.setLoadMoreView(new CustomLoadMoreView());
        //加载更多
        adapter_msg.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the request, so loadListData sees the new page
                    // number and appends instead of replacing; item must already be loaded, since
                    // its article id is read here.
                    page++;
                    mVm.getList(user_id, item.getArticle_id(), String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        // Row callbacks: tapping an avatar opens that user's home page, and tapping the text opens
        // copy or delete options only for comments the current user wrote.
        adapter_msg.setOnItemButtonClick(new MegaphoneMsgListAdapter2.OnItemButtonClick() {
            @Override
            public void onButtonHeaderClick(MegaphoneCommentListBean.InfoData data, View view) {
                Intent intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", data.getUser_id());
                startActivity(intent);
            }

            @Override
            public void onButtonDesClick(MegaphoneCommentListBean.InfoData data, View view) {
                // Only the comment's author gets the copy/delete dialog; for anyone else's comment
                // the tap does nothing.
                if (user_id.equals(data.getUser_id())) {
                    DialogImageTextDetailsHuifu dialog = new DialogImageTextDetailsHuifu(mContext);
                    dialog.show();
                    dialog.setOnItemButtonClick(new DialogImageTextDetailsHuifu.OnItemButtonClick() {
                        @Override
                        public void onButtonClickFuzhi(View view) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(data.getContent());
                            ToastUtils.show(mContext, "复制成功");
                            dialog.dismiss();
                        }

                        @Override
                        public void onButtonClickDel(View view) {
                            dialog.dismiss();
                            try {
                                // A successful delete arrives in loadDelPingData, which reloads
                                // the comment list from page 1.
                                mVm.getDelPing(user_id, data.getComment_id());
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Dispatches every tap by view id; most branches read item, so they rely on loadDetailsData
     * having filled it first.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // This back icon reports recLen under the same condition as the other exit paths, then
            // closes the screen.
            case R.id.iv_body_back:
                if (!is_guanli && item != null && "0".equals(item.getIs_liu())) {
                    tv_goto.stopCountDown();
                    try {
                        mVm.getDaojishi(user_id, item.getArticle_id(), String.valueOf(recLen));
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                finish();
                break;
            case R.id.iv_share:
                if (item == null) {
                    break;
                }
                // The share link carries the post id and the sharing user's id as query
                // parameters.
                String url = URLConstant.URL_BASE + "laifu/index.html#/pages/pagesD/tuwen?id=" + item.getArticle_id() + "&pid=" + user_id;
                String ff = "";
                // The cover picture is the first photo when the post has any, otherwise the
                // author's avatar.
                if (item.getPhoto() != null && item.getPhoto().size() > 0) {
                    ff = item.getPhoto().get(0);
                } else {
                    ff = item.getFace();
                }
                // The share dialog is built only inside onResourceReady, so it opens only after
                // the cover image load ends; if it fails, the share goes without a picture. Glide
                // decodes it as a Bitmap, taking the first frame of an animated image.
                Glide.with(mContext).asBitmap().load(ff).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bm = resource;
                        // The picture is shrunk with BitmapUtil before sharing and kept in bp so
                        // both share buttons send the same image; a failed load leaves bp null.
                        bp = bm == null ? null : BitmapUtil.createBitmapThumbnail(bm, true);
                        //分享
                        DialogShare dShsre = new DialogShare(mContext);
                        dShsre.show();
                        dShsre.setTitle("分享");
                        dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                            @Override
                            public void onButtonClickWxFriend(View view) {
                                // The last argument is 1 from the friend button and 2 from the
                                // circle button; the title is the author's nickname.
                                WxShareUtils.shareWeb(mContext, "WX_APP_ID_PLACEHOLDER",
                                        url, item.getNickname(), "在来福村发布了一条动态，快来看看吧~", bp, 1);
                                dShsre.dismiss();
                                //分享统计
                                try {
                                    // Share statistics are sent after the share call returns, with
                                    // the intent's article_id rather than item's.
                                    mVm.getShareGx(user_id, article_id);
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onButtonClickWxCir(View view) {
                                WxShareUtils.shareWeb(mContext, "WX_APP_ID_PLACEHOLDER",
                                        url, item.getNickname(), "在来福村发布了一条动态，快来看看吧~", bp, 2);
                                dShsre.dismiss();
                                //分享统计
                                try {
                                    mVm.getShareGx(user_id, article_id);
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed load still opens the share dialog, with a null picture.
                        onResourceReady(null, null);
                    }
                });
                break;
            // Opens the author's home page, passing the author id under the same key the comment
            // avatars use.
            case R.id.ll_user_body:
                intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", item.getUser_id());
                startActivity(intent);
                break;
            case R.id.iv_guan:
                try {
                    // The follow request toggles on the server; loadGuanData flips the local
                    // is_guan flag and icon when it succeeds.
                    mVm.getUserFollow(user_id, item.getUser_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            // tv_down and tv_up swap the short description (tv_des) for the full one (tv_des1) and
            // back; only one of each pair is visible at a time.
            case R.id.tv_down:
                tv_up.setVisibility(View.VISIBLE);
                tv_down.setVisibility(View.GONE);
                tv_des1.setVisibility(View.VISIBLE);
                tv_des.setVisibility(View.GONE);
                break;
            case R.id.tv_up:
                tv_up.setVisibility(View.GONE);
                tv_down.setVisibility(View.VISIBLE);
                tv_des1.setVisibility(View.GONE);
                tv_des.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_addr:
                intent = new Intent(mContext, ImageTextDetailsAddrsListActivity.class);
                intent.putExtra("adcode", item.getAdcode());
                intent.putExtra("article_id", item.getArticle_id());
                startActivity(intent);
                break;
            case R.id.ll_huati:
                intent = new Intent(mContext, ImageTextDetailsHuatiListActivity.class);
                intent.putExtra("_id", item.getHuati_id());
                intent.putExtra("article_id", item.getArticle_id());
                startActivity(intent);
                break;
            // The reply bar and the empty-list placeholder open the same comment dialog.
            case R.id.ll_huifu:
            case R.id.ll_no_data:
                DialogComment dialogComment = new DialogComment(mContext);
                dialogComment.show();
                dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(String text, View view) {
                        dialogComment.dismiss();
                        // Empty text is refused with a toast and no request is sent; the dialog
                        // closes in both cases.
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.show(mContext, "评论内容不能为空");
                        } else {
                            try {
                                mVm.submitComment(user_id, item.getArticle_id(), text);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.ll_zan:
                try {
                    mVm.getZan(user_id, item.getArticle_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_cang:
                try {
                    mVm.getCang(user_id, item.getArticle_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            // Promotion first fetches the type list; the choice dialog opens in loadTgTypeData
            // once that list arrives.
            case R.id.tv_guanli_tg:
                try {
                    mVm.getTgTypeData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_guanli_jj:
                DialogImageTextDetailsGuanliJjList jjDialog = new DialogImageTextDetailsGuanliJjList(mContext);
                jjDialog.show();
                jjDialog.setOnItemButtonClick(new DialogImageTextDetailsGuanliJjList.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(String id, String des) {
                        try {
                            // Rejection sends the id and text chosen in the dialog, along with the
                            // intent's article_id.
                            mVm.getGuanliJj(user_id, article_id, id, des);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.iv_not_like:
                DialogImageTextDetailsNoLike dialog = new DialogImageTextDetailsNoLike(mContext);
                dialog.show();
                dialog.setData(item.getNickname(), item.getName());
                dialog.setOnItemButtonClick(new DialogImageTextDetailsNoLike.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view, String type) {
                        dialog.dismiss();
                        // Types 1 to 4 send a not-interested request keyed by the author id, topic
                        // id, article id and article id again, each with its own type code; type 5
                        // opens the report screen instead, and any other type is ignored.
                        switch (type) {
                            case "1":
                                try {
                                    mVm.geNoLike(user_id, item.getUser_id(), "1");
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "2":
                                try {
                                    mVm.geNoLike(user_id, item.getHuati_id(), "2");
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "3":
                                try {
                                    mVm.geNoLike(user_id, item.getArticle_id(), "3");
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "4":
                                try {
                                    mVm.geNoLike(user_id, item.getArticle_id(), "4");
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "5":
                                Intent intent = new Intent(mContext, MegaphoneReportActivity.class);
                                intent.putExtra("article_id", item.getArticle_id());
                                intent.putExtra("_user_id", item.getUser_id());
                                mContext.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onButtonClickNo(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            // Shop goods are fetched first; loadShopData then shows them in a list dialog or says
            // there are none.
            case R.id.rl_yellow_car:
                try {
                    mVm.getShopData(user_id, item.getArticle_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The player follows the activity's resume and pause so playback stops while the screen is
     * hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        videoPlayView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayView.onPause();
    }

    /**
     * The player is released before super.onDestroy so its teardown runs while the activity is
     * still intact.
     */
    @Override
    protected void onDestroy() {
        videoPlayView.onDestroy();
        super.onDestroy();
    }

    /**
     * Fills the whole screen from a detail response; it also decides the mode-specific layout,
     * starts the comment load and starts the countdown.
     */
    @Override
    public void loadDetailsData(MegaphoneDetailsBean data, String message) {
        item = data.getInfo();
        Glide.with(mContext).load(item.getFace()).into(civ_header);
        tv_body_title.setText(item.getNickname());
        tv_time.setText(item.getCreate_time());
        tv_zan_num.setText(item.getZan_count());
        tv_comment_num.setText(item.getPing_count());
        tv_ping_num.setText("共" + item.getPing_count() + "条评论");
        if (TextUtils.isEmpty(item.getTitle())) {
            tv_title1.setVisibility(View.GONE);
        } else {
            tv_title1.setVisibility(View.VISIBLE);
            tv_title1.setText(item.getTitle());
        }
        if (TextUtils.isEmpty(item.getDetails())) {
            tv_des.setVisibility(View.GONE);
        } else {
            tv_des.setVisibility(View.VISIBLE);
            tv_des.setText(item.getDetails());
            tv_des1.setText(item.getDetails());
        }
        //隐藏展开和收缩
        float text_with = tv_des1.getPaint().measureText(item.getDetails() == null ? "" : item.getDetails());//获取文字宽度---
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The usable text width is the screen width minus 20 pixels, taken as the description's
        // line width.
        int tv_width = width - 20;//textview宽度--
        //计算达到appcompattextview宽度，需要多少行
        float lines_float = text_with / tv_width;
        // Rounds up to whole lines, for example 3500 px of text across 1060 px of width gives
        // 3.30, which rounds up to 4 lines.
        int lines_int = (int) Math.ceil(lines_float);//向上取整
        // More than three estimated lines shows the expand button; for example 1500 / 1060 gives 2
        // lines, so the collapse button is hidden instead.
        if (lines_int > 3) {
            tv_down.setVisibility(View.VISIBLE);
        } else {
            tv_up.setVisibility(View.GONE);
        }
        tv_time.setText("发布于 " + item.getCreate_time());
        //底部
        if (TextUtils.isEmpty(item.getPdizhi()) && TextUtils.isEmpty(item.getName())) {
            // With neither a topic nor an address, the whole topic/address row and ll_other are
            // hidden.
            ll_huati.setVisibility(View.GONE);
            ll_addr.setVisibility(View.GONE);
            ll_other.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(item.getName())) {
                ll_huati.setVisibility(View.GONE);
            } else {
                ll_huati.setVisibility(View.VISIBLE);
                tv_huati.setText(item.getName());
            }
            if (TextUtils.isEmpty(item.getPdizhi())) {
                ll_addr.setVisibility(View.GONE);
            } else {
                ll_addr.setVisibility(View.VISIBLE);
                tv_addr.setText(item.getPdizhi());
            }
            // Reached only when at least one of the two values is present, so ll_other shows
            // exactly when one is present and the other is missing.
            if (TextUtils.isEmpty(item.getPdizhi()) || TextUtils.isEmpty(item.getName())) {
                ll_other.setVisibility(View.VISIBLE);
            } else {
                ll_other.setVisibility(View.GONE);
            }
        }
        // Authors do not see a follow button on their own post; management mode hides it again
        // further down.
        if (MyGlobal.user_id.equals(item.getUser_id())) {
            iv_guan.setVisibility(View.GONE);
        } else {
            iv_guan.setVisibility(View.VISIBLE);
        }
        if ("1".equals(item.getIs_guan())) {
            iv_guan.setImageResource(R.drawable.icon_image_text_10);
        } else {
            iv_guan.setImageResource(R.drawable.icon_image_text_9);
        }
        if ("1".equals(item.getIs_zan())) {
            iv_zan.setBackgroundResource(R.drawable.icon_image_text_6);
        } else {
            iv_zan.setBackgroundResource(R.drawable.icon_image_text_5);
        }
        if ("1".equals(item.getIs_cang())) {
            iv_cang.setBackgroundResource(R.drawable.icon_image_text_8);
        } else {
            iv_cang.setBackgroundResource(R.drawable.icon_image_text_7);
        }
        tv_cang_num.setText(item.getCang_count());
        //设置播放视频源
        ArrayList<LittleMineVideoInfo.VideoListBean> videoListBean = new ArrayList<>();
        // The player gets a one-item list built from this post's URL, id and cover; the censor
        // status is set to success when the item is built.
        LittleMineVideoInfo.VideoListBean vv = new LittleMineVideoInfo.VideoListBean(item.getVideo_url(), item.getVideo_id());
        vv.setCensorStatus("success");
        vv.setCoverUrl(item.getCover_url());
        videoListBean.add(vv);
        videoPlayView.refreshVideoList1(videoListBean);
        // Both the refresh and load-more callbacks end their spinner at once, because this player
        // only ever holds the one video.
        videoPlayView.setOnRefreshDataListener(new AlivcVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                videoPlayView.setOnRefreshDataListenerFinish();
            }

            @Override
            public void onLoadMore() {
                videoPlayView.setOnRefreshDataListenerFinish();
            }
        });
        //设置视频布局长宽为1:1
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width1 = metric.widthPixels;
        // Width is used for both sides, so the player is always a square as wide as the screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width1, width1);
        videoPlayView.setLayoutParams(params);
        // Management mode hides the follow, share, comment, countdown, not-interested and shop
        // controls, shows the review bar, and never requests comments.
        if (is_guanli) {
            iv_guan.setVisibility(View.GONE);
            iv_share.setVisibility(View.GONE);
            ll_addr.setClickable(false);
            ll_huati.setClickable(false);
            tv_ping_num.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            ll_bottom_guanli.setVisibility(View.VISIBLE);
            tv_goto.setVisibility(View.GONE);
            iv_not_like.setVisibility(View.GONE);
            //隐藏黄车
            rl_yellow_car.setVisibility(View.GONE);
        } else {
            // The first comment page is requested only outside management mode, using page's
            // current value.
            try {
                mVm.getList(user_id, item.getArticle_id(), String.valueOf(page));
            } catch (HttpException e) {
                e.printStackTrace();
            }
            //浏览时间类
            if ("0".equals(item.getIs_liu())) {
                // look_time must be a decimal integer string; Integer.valueOf throws on anything
                // else, and the value becomes the countdown length.
                int tt = Integer.valueOf(item.getLook_time());
                tv_goto.setCountdownTime(tt);
                tv_goto.startCountDown();
                tv_goto.setVisibility(View.VISIBLE);
            } else {
                tv_goto.setVisibility(View.GONE);
            }
            //不感兴趣
            if (MyGlobal.user_id.equals(item.getUser_id())) {
                iv_not_like.setVisibility(View.GONE);
            } else {
                iv_not_like.setVisibility(View.VISIBLE);
            }
            //小黄车类
            if ("1".equals(item.getIs_car()) && !"0".equals(item.getGoods_count())) {
                // The shop entry needs is_car "1" and a goods count other than "0", and the badge
                // shows that count as text.
                rl_yellow_car.setVisibility(View.VISIBLE);
                tv_yellow_car.setText(item.getGoods_count());
            } else {
                rl_yellow_car.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles a comment page: page 1 replaces the list and later pages append to it; an empty or
     * null page ends load-more.
     */
    @Override
    public void loadListData(MegaphoneCommentListBean data, String message) {
        if (data.getList() != null && data.getList().size() > 0) {
            // On page 1, a non-empty result also hides the empty placeholder, which may be showing
            // after an earlier empty load.
            if (page == 1) {
                adapter_msg.setNewData(data.getList());
                recyclerView.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter_msg.addData(data.getList().get(i));
                }
            }
            adapter_msg.loadMoreComplete();
        } else {
            // An empty first page clears the adapter and shows the placeholder, which also works
            // as a button to write a comment; an empty later page only stops load-more.
            if (page == 1) {
                adapter_msg.setNewData(data.getList());
                recyclerView.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }
            adapter_msg.loadMoreEnd();
        }
    }

    /**
     * This screen has no report-message list, so this callback does nothing.
     */
    @Override
    public void loadJubaoMsgListData(ImageTextDetailsJubaoMsgListBean data, String message) {

    }

    /**
     * After a successful like toggle, the update broadcast goes out first, then is_zan and the
     * count flip locally without another detail request.
     */
    @Override
    public void loadZanData(String message) {
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        // For example, is_zan "1" with count "12" becomes "0" and "11"; the count must parse as an
        // integer.
        if ("1".equals(item.getIs_zan())) {
            item.setIs_zan("0");
            int num = Integer.valueOf(item.getZan_count());
            num--;
            item.setZan_count(String.valueOf(num));
        } else {
            item.setIs_zan("1");
            int num = Integer.valueOf(item.getZan_count());
            num++;
            item.setZan_count(String.valueOf(num));
        }
        if ("1".equals(item.getIs_zan())) {
            iv_zan.setBackgroundResource(R.drawable.icon_image_text_6);
        } else {
            iv_zan.setBackgroundResource(R.drawable.icon_image_text_5);
        }
        tv_zan_num.setText(item.getZan_count());
    }

    /**
     * A posted comment reloads the comments from page 1 and raises the local comment count by one
     * in both counter labels.
     */
    @Override
    public void loadCommentData(String message) {
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        try {
            page = 1;
            mVm.getList(user_id, item.getArticle_id(), String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // The count is changed locally, so a post with "5" comments shows "6" without fetching the
        // details again.
        int num = Integer.valueOf(item.getPing_count());
        num++;
        item.setPing_count(String.valueOf(num));
        tv_comment_num.setText(item.getPing_count());
        tv_ping_num.setText("共" + item.getPing_count() + "条评论");
    }

    /**
     * Follow toggled on the server: the broadcast goes out, then the flag and icon flip; there is
     * no follower count to update.
     */
    @Override
    public void loadGuanData(String message) {
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        if ("1".equals(item.getIs_guan())) {
            item.setIs_guan("0");
        } else {
            item.setIs_guan("1");
        }
        if ("1".equals(item.getIs_guan())) {
            iv_guan.setImageResource(R.drawable.icon_image_text_10);
        } else {
            iv_guan.setImageResource(R.drawable.icon_image_text_9);
        }
    }

    /**
     * Same toggle as likes, applied to the favourite flag and count, for example is_cang "0" with
     * "3" becomes "1" with "4".
     */
    @Override
    public void loadCangData(String message) {
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        if ("1".equals(item.getIs_cang())) {
            item.setIs_cang("0");
            int num = Integer.valueOf(item.getCang_count());
            num--;
            item.setCang_count(String.valueOf(num));
        } else {
            item.setIs_cang("1");
            int num = Integer.valueOf(item.getCang_count());
            num++;
            item.setCang_count(String.valueOf(num));
        }
        if ("1".equals(item.getIs_cang())) {
            iv_cang.setBackgroundResource(R.drawable.icon_image_text_8);
        } else {
            iv_cang.setBackgroundResource(R.drawable.icon_image_text_7);
        }
        tv_cang_num.setText(item.getCang_count());
    }

    @Override
    public void loadZanPingData(String message) {
        ToastUtils.show(mContext, message);
    }

    /**
     * A deleted comment reloads the list from page 1; the comment counters are left as they are.
     */
    @Override
    public void loadDelPingData(String message) {
        try {
            page = 1;
            mVm.getList(user_id, item.getArticle_id(), String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * The promotion succeeded: the result is toasted and the update broadcast sent so other
     * screens refresh, then the screen closes.
     */
    @Override
    public void loadGuanliTgData(String message) {
        ToastUtils.show(mContext, message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        finish();
    }

    @Override
    public void loadGuanliJbData(String message) {
    }

    /**
     * A completed rejection also toasts, broadcasts and closes the screen, so management mode
     * reviews one post per visit.
     */
    @Override
    public void loadGuanliJjData(String message) {
        ToastUtils.show(mContext, message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        finish();
    }

    /**
     * Shows the server-returned reward as "+num" over the page and fades it out; the listener
     * hides the label again once the animation ends.
     */
    @Override
    public void loadDaojishiData(DaojishiBean data, String message) {
        tv_dao_num.setText("+" + data.getInfo().getNum());
        tv_dao_num.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out1);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tv_dao_num.setVisibility(View.GONE);
            }
        });
        tv_dao_num.startAnimation(animation);
    }

    /**
     * Not-interested feedback toasts, broadcasts and closes, so the user leaves the post they
     * marked.
     */
    @Override
    public void loadNoLikeData(String message) {
        ToastUtils.show(mContext, message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        finish();
    }

    /**
     * Shows the shop goods in a dialog when the list is non-empty, otherwise a toast.
     */
    @Override
    public void loadShopData(PreferredStoreMyShopBean data, String message) {
        if (data.getList() != null && data.getList().size() > 0) {
            //弹出商品列表框
            DialogImageTextDetailsShop dialog = new DialogImageTextDetailsShop(mContext);
            dialog.show();
            dialog.setListData(data.getList());
            dialog.setOnItemButtonClick(new DialogImageTextDetailsShop.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(PreferredStoreBean.ListData data, View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, PreferredGoodsDetailsActivity.class);
                    intent.putExtra("goods_id", data.getGoods_id());
                    // The post's author is passed as the sharing user, and the yellow-car flag
                    // tells the goods screen where the tap came from.
                    intent.putExtra("fx_user_id", item.getUser_id());
                    intent.putExtra("from_yellow_car", true);
                    startActivity(intent);
                }
            });
        } else {
            ToastUtils.show(mContext, "暂无数据");
        }
    }

    /**
     * Opens the promotion-type dialog with the fetched list; the chosen id is sent together with
     * the intent's article_id.
     */
    @Override
    public void loadTgTypeData(ImageTextDetailsGuanliTgTypeListBean data, String message) {
        DialogImageTextDetailsGuanliTg dialog = new DialogImageTextDetailsGuanliTg(mContext);
        dialog.show();
        dialog.setListData(data.getList());
        dialog.setOnItemButtonClick(new DialogImageTextDetailsGuanliTg.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(String _id, View view) {
                dialog.dismiss();
                try {
                    // Success arrives in loadGuanliTgData, which closes the screen.
                    mVm.getGuanliTg(user_id, article_id, _id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
