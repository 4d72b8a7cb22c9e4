/*
 * Shows one article fetched by id, with the author header, a photo slider, expandable text, topic
 * and address links, a paged comment list, and a bottom bar for like, collect, comment and share.
 * When the intent's is_guanli flag is set, a manager bar replaces that bottom bar. onCreate asks
 * ImageTextDetailsVM for the details. loadDetailsData stores the reply in item, which the click
 * handlers and later callbacks read and update in place. The comment page number is kept in page,
 * and two CountDownView timers report viewing time and an end event back to the VM.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.MegaphoneMsgListAdapter3;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.Image;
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
import com.valnora.laifucun.widget.MyDialogTwo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is both the click listener for its own widgets and the view passed to its VM. Each
 * VM request here is wrapped in a try/catch for HttpException, and the exception is only printed,
 * so a failed request leaves the screen as it was.
 */
public class ImageTextDetailsActivity extends BaseActivity implements View.OnClickListener, IImageTextDetailsView {
    ImageView iv_body_back;
    CircleImageView civ_header;
    TextView tv_body_title;
    LinearLayout ll_other;
    LinearLayout ll_user_body;
    ImageView iv_guan;
    TextView tv_title1;
    TextView tv_des;
    TextView tv_des1;
    TextView tv_down;
    TextView tv_up;
    LinearLayout ll_addr;
    TextView tv_addr;
    LinearLayout ll_huati;
    TextView tv_huati;
    TextView tv_time;
    TextView tv_ping_num;
    RecyclerView recyclerView;
    LinearLayout ll_huifu;
    LinearLayout ll_zan;
    ImageView iv_zan;
    TextView tv_zan_num;
    TextView tv_comment_num;
    LinearLayout ll_cang;
    ImageView iv_cang;
    TextView tv_cang_num;
    /**
     * Created in initData with this activity as its view. It must exist before onCreate sends the
     * first details request.
     */
    ImageTextDetailsVM mVm;
    /**
     * Read from the intent in initData. The manager actions and share counting use this field,
     * while most other requests use item.getArticle_id().
     */
    String article_id;
    LinearLayout ll_no_data;
    MegaphoneMsgListAdapter3 adapter_msg;
    /**
     * The comment page last requested. It starts at 1 and load-more raises it. loadCommentData,
     * loadDelPingData and loadZanPingData set it back to 1 before reloading. loadListData reads it
     * to choose between replacing the list and appending to it.
     */
    int page = 1;
    RelativeLayout rl_yellow_car;
    TextView tv_yellow_car;
    /**
     * True when the launch intent asks for the manager layout. It hides the social controls and
     * timers, and it skips the viewing-time report on exit.
     */
    boolean is_guanli = false;
    RelativeLayout rl_banner;
    TextView tv_page_num;
    ImageView iv_share;
    LinearLayout ll_bottom;
    LinearLayout ll_bottom_guanli;
    TextView tv_guanli_tg;
    TextView tv_guanli_jj;
    /**
     * The detail record from the last loadDetailsData. It is null until that reply arrives, which
     * is why the exit paths check it before reporting.
     */
    MegaphoneListBean.InfoData item;
    /**
     * Thumbnail of the share image, or null when the image failed to load. It is kept in a field
     * so the share dialog's buttons can read it later.
     */
    Bitmap bp;
    TextView tv_dao_num;
    Animation animation;
    ImageView iv_not_like;
    /**
     * Visible timer for the article's look_time. Its listener is set in onCreate, but it is
     * started only in loadDetailsData, after item exists.
     */
    private CountDownView tv_goto;
    /**
     * Created in code rather than found in the layout. loadDetailsData gives it the item's
     * play_end_time and a listener that calls getEndBoData.
     */
    private CountDownView tv_end_bo;
    /**
     * Last value tv_goto passed to countDownMiao. The exit paths send it to getDaojishi in place
     * of the full look_time.
     */
    private int recLen = 0;

    /**
     * Overwritten from the intent in initData. The value "3" switches both manager buttons to
     * confirm dialogs that call getGuanliJbData.
     */
    String mType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_text_details);
        setHeadVisibility(View.GONE);
        // Created here so loadDetailsData can set its listener and start it, and so the exit paths
        // can stop it.
        tv_end_bo = new CountDownView(mContext);
        try {
            // This needs mVm, which initData builds. The reply arrives in loadDetailsData, which
            // sets item and starts the timers.
            mVm.getDetails1(user_id, article_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Registered before any data exists. The finish branch reads item safely because the
        // countdown starts only after loadDetailsData has set it.
        tv_goto.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                try {
                    // When the countdown runs to the end, the whole look_time string is reported
                    // instead of recLen.
                    mVm.getDaojishi(user_id, item.getArticle_id(), item.getLook_time());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void countDownMiao(int miao) {
                // Stores every tick so that leaving early can report the latest value.
                recLen = miao;
            }
        });

        // Any screen that sends this action through BroadcastManager closes this activity.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.image_text_details_finish", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        });
        // The receiver body is empty, so this action has no visible effect here.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.image_text_details_updata", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        });
    }

    @Override
    protected void onStop() {
        // Both actions are registered only in onCreate. After onStop, neither broadcast reaches
        // this screen, even if it comes back to the foreground.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.image_text_details_finish");
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.image_text_details_updata");
        super.onStop();
    }

    @Override
    public void onHeadLeftButtonClick(View v) {
        // Only a non-manager view of an item with is_liu "0" runs tv_goto, so only then is the
        // partial time sent. The item null check covers leaving before the details load.
        if (!is_guanli && item != null && "0".equals(item.getIs_liu())) {
            tv_goto.stopCountDown();
            try {
                mVm.getDaojishi(user_id, item.getArticle_id(), String.valueOf(recLen));
            } catch (HttpException e) {
                e.printStackTrace();
            }
            tv_end_bo.stopCountDown();
        }
        super.onHeadLeftButtonClick(v);
    }

    public void onBackPressed() {
        // Applies the same condition and report as onHeadLeftButtonClick, done before the
        // superclass handles the back press.
        if (!is_guanli && item != null && "0".equals(item.getIs_liu())) {
            tv_goto.stopCountDown();
            try {
                mVm.getDaojishi(user_id, item.getArticle_id(), String.valueOf(recLen));
            } catch (HttpException e) {
                e.printStackTrace();
            }
            tv_end_bo.stopCountDown();
        }
        super.onBackPressed();
    }

    @Override
    protected void initView() {
        super.initView();
        // Each widget with setOnClickListener(this) here must have a matching case in onClick.
        tv_goto = (CountDownView) findViewById(R.id.tv_goto);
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
        rl_banner = (RelativeLayout) findViewById(R.id.rl_banner);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_des1 = (TextView) findViewById(R.id.tv_des1);
        tv_down = (TextView) findViewById(R.id.tv_down);
        tv_down.setOnClickListener(this);
        tv_up = (TextView) findViewById(R.id.tv_up);
        tv_up.setOnClickListener(this);
        ll_other = (LinearLayout) findViewById(R.id.ll_other);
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
        tv_page_num = (TextView) findViewById(R.id.tv_page_num);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_no_data.setOnClickListener(this);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_bottom_guanli = (LinearLayout) findViewById(R.id.ll_bottom_guanli);
        tv_guanli_tg = (TextView) findViewById(R.id.tv_guanli_tg);
        tv_guanli_tg.setOnClickListener(this);
        tv_guanli_jj = (TextView) findViewById(R.id.tv_guanli_jj);
        tv_guanli_jj.setOnClickListener(this);
        tv_dao_num = (TextView) findViewById(R.id.tv_dao_num);
        iv_not_like = (ImageView) findViewById(R.id.iv_not_like);
        iv_not_like.setOnClickListener(this);
        rl_yellow_car = (RelativeLayout) findViewById(R.id.rl_yellow_car);
        rl_yellow_car.setOnClickListener(this);
        tv_yellow_car = (TextView) findViewById(R.id.tv_yellow_car);
    }

    @Override
    protected void initData() {
        super.initData();
        // These extras set the article to load, the manager mode and the manager button variant
        // used by later calls.
        article_id = getIntent().getStringExtra("article_id");
        is_guanli = getIntent().getBooleanExtra("is_guanli", false);
        mType = getIntent().getStringExtra("mType");
        mVm = new ImageTextDetailsVM(mContext, this);
        // A grid with one vertical column, so the comments appear as a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        adapter_msg = new MegaphoneMsgListAdapter3(R.layout.item_megaphone_msg3);
        recyclerView.setAdapter(adapter_msg);
        adapter_msg.setLoadMoreView(new CustomLoadMoreView());
        // Fires when the list is scrolled to its end. It asks for the next page, and loadListData
        // appends that page.
        adapter_msg.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // page is raised before the request, so the first scroll load asks for page 2,
                    // the next one for page 3, and so on.
                    page++;
                    mVm.getListByHuifu(user_id, item.getArticle_id(), String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        adapter_msg.setOnItemButtonClick(new MegaphoneMsgListAdapter3.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(MegaphoneCommentListBean.InfoData data, View view) {
                // The copy/delete dialog opens only for the current user's own comment. Tapping
                // someone else's comment text does nothing.
                if (user_id.equals(data.getUser_id())) {
                    DialogImageTextDetailsHuifu dialog = new DialogImageTextDetailsHuifu(mContext);
                    dialog.show();
                    dialog.setOnItemButtonClick(new DialogImageTextDetailsHuifu.OnItemButtonClick() {
                        @Override
                        public void onButtonClickFuzhi(View view) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the comment text to the system clipboard, confirms with a
                            // toast, then closes the dialog.
                            cm.setText(data.getContent());
                            ToastUtils.show(mContext, "复制成功");
                            dialog.dismiss();
                        }

                        @Override
                        public void onButtonClickDel(View view) {
                            dialog.dismiss();
                            try {
                                // loadDelPingData answers by reloading the list from page 1.
                                mVm.getDelPing(user_id, data.getComment_id());
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onButtonHeaderClick(MegaphoneCommentListBean.InfoData data, View view) {
                Intent intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", data.getUser_id());
                startActivity(intent);
            }

            @Override
            public void onButtonHuifuClick(MegaphoneCommentListBean.InfoData data, View view) {
                // Replies to a top-level comment. The request carries that comment's id and its
                // author as the target.
                DialogComment dialogComment = new DialogComment(mContext);
                dialogComment.show();
                dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(String text, View view) {
                        dialogComment.dismiss();
                        // Empty input only shows a toast, and no request is sent. The dialog is
                        // dismissed either way.
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.show(mContext, "评论内容不能为空");
                        } else {
                            try {
                                mVm.submitCommentByHuifu(user_id, item.getArticle_id(), text, data.getComment_id(), data.getUser_id());
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void onButtonHuifuByHuifuClick(MegaphoneCommentListBean.InfoData data, MegaphoneCommentListBean.InfoData data1, View view) {
                DialogComment dialogComment = new DialogComment(mContext);
                dialogComment.show();
                dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(String text, View view) {
                        dialogComment.dismiss();
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.show(mContext, "评论内容不能为空");
                        } else {
                            try {
                                // For a reply to a reply, the comment id still comes from the top
                                // comment data, but the target user is data1's author.
                                mVm.submitCommentByHuifuByHuifu(user_id, item.getArticle_id(), text, data.getComment_id(), data1.getUser_id());
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void onButtonHuifuMoreClick(MegaphoneCommentListBean.InfoData data, View view) {
                // Opens the full reply thread of one comment, passing both the comment id and the
                // article id.
                Intent intent = new Intent(mContext, ImageTextDetailsMsgMoreListActivity.class);
                intent.putExtra("comment_id", data.getComment_id());
                intent.putExtra("article_id", item.getArticle_id());
                startActivity(intent);
            }

            @Override
            public void onButtonZanMsgClick(MegaphoneCommentListBean.InfoData data, View view) {
                try {
                    // loadZanPingData reloads page 1 so the new like state shows.
                    mVm.getZanPing(user_id, data.getComment_id(), data.getUser_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Most branches read item without a null check, so they rely on the details having loaded
        // first.
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_body_back:
                // The back icon stops both timers and reports recLen under the same condition as
                // onBackPressed.
                tv_goto.stopCountDown();
                tv_end_bo.stopCountDown();
                if (!is_guanli && item != null && "0".equals(item.getIs_liu())) {
                    try {
                        mVm.getDaojishi(user_id, item.getArticle_id(), String.valueOf(recLen));
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                finish();
                break;
            case R.id.iv_not_like:
                // The dialog returns a type string. Types "1" to "4" call geNoLike with the
                // author, topic or article id plus that type. Type "5" opens the report screen
                // instead. loadNoLikeData later closes this screen.
                DialogImageTextDetailsNoLike dialog = new DialogImageTextDetailsNoLike(mContext);
                dialog.show();
                dialog.setData(item.getNickname(), item.getName());
                dialog.setOnItemButtonClick(new DialogImageTextDetailsNoLike.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view, String type) {
                        dialog.dismiss();
                        switch (type) {
                            case "1":
                                //TA
                                try {
                                    mVm.geNoLike(user_id, item.getUser_id(), "1");
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "2":
                                //主题
                                try {
                                    mVm.geNoLike(user_id, item.getHuati_id(), "2");
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "3":
                                //动态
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
                                //举报
                                Intent intent = new Intent(mContext, MegaphoneReportActivity.class);
                                intent.putExtra("article_id", item.getArticle_id());
                                intent.putExtra("_user_id", item.getUser_id());
                                mContext.startActivity(intent);
                                break;

                        }
                    }

                    @Override
                    public void onButtonClickNo(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_user_body:
                intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", item.getUser_id());
                startActivity(intent);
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
            case R.id.iv_guan:
                try {
                    // Toggles following the author. loadGuanData flips is_guan locally and swaps
                    // the icon.
                    mVm.getUserFollow(user_id, item.getUser_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_down:
                // tv_des and tv_des1 hold the same text, and these two cases swap which one is
                // shown. The rule that decides whether tv_down appears at all is in
                // loadDetailsData.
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
            case R.id.ll_huifu:
            case R.id.ll_no_data:
                // The comment bar and the empty-list placeholder both open the same new-comment
                // dialog.
                DialogComment dialogComment = new DialogComment(mContext);
                dialogComment.show();
                dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(String text, View view) {
                        dialogComment.dismiss();
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.show(mContext, "评论内容不能为空");
                        } else {
                            try {
                                // loadCommentData raises the comment count by one and reloads page
                                // 1.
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
                    // The local is_zan flag and zan count change only in loadZanData, not at the
                    // moment of the tap.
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
            case R.id.tv_guanli_tg:
                // With mType "3", this button asks for confirmation and then sends getGuanliJbData
                // with "1". Otherwise it first fetches a type list, and loadTgTypeData shows the
                // picker.
                if (mType.equals("3")) {
                    MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "确定同意吗？");
                    myDialog.show();
                    myDialog.setBtnText("取消", "确定");
                    myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                        @Override
                        public void clickNo() {
                            myDialog.dismiss();
                        }

                        @Override
                        public void clickYes() {
                            myDialog.dismiss();
                            try {
                                mVm.getGuanliJbData(user_id, article_id, "1");
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    try {
                        mVm.getTgTypeData(user_id);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_guanli_jj:
                // With mType "3" a confirm dialog sends getGuanliJbData with "2". Its "取消" button
                // only closes it.
                if (mType.equals("3")) {
                    MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "确定取消吗？");
                    myDialog.show();
                    myDialog.setBtnText("取消", "确定");
                    myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                        @Override
                        public void clickNo() {
                            myDialog.dismiss();
                        }

                        @Override
                        public void clickYes() {
                            myDialog.dismiss();
                            try {
                                mVm.getGuanliJbData(user_id, article_id, "2");
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // The list dialog returns an id and a text, and both are sent with getGuanliJj
                    // for this article_id.
                    DialogImageTextDetailsGuanliJjList jjDialog = new DialogImageTextDetailsGuanliJjList(mContext);
                    jjDialog.show();
                    jjDialog.setOnItemButtonClick(new DialogImageTextDetailsGuanliJjList.OnItemButtonClick() {
                        @Override
                        public void onButtonClickYes(String id, String des) {
                            try {
                                mVm.getGuanliJj(user_id, article_id, id, des);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                break;
            case R.id.iv_share:
                //分享动态
                String url = URLConstant.URL_BASE + "laifu/index.html#/pages/pagesD/tuwen?id=" + item.getArticle_id() + "&pid=" + user_id;
                String ff = "";
                // The first photo is used as the preview, or the author's face when the photo list
                // is null or empty.
                if (item.getPhoto() != null && item.getPhoto().size() > 0) {
                    ff = item.getPhoto().get(0);
                } else {
                    ff = item.getFace();
                }
                // The share dialog is shown only after the image load ends. If it fails, the
                // share goes without a picture.
                Glide.with(mContext).asBitmap().load(ff).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Glide decodes the image as a Bitmap, taking the first frame of an animated image.
                        Bitmap bm = resource;
                        // A null bitmap, which comes from onLoadFailed, leaves bp null and skips
                        // BitmapUtil.
                        bp = bm == null ? null : BitmapUtil.createBitmapThumbnail(bm, true);
                        DialogShare dShsre = new DialogShare(mContext);
                        dShsre.show();
                        dShsre.setTitle("分享");
                        dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                            @Override
                            public void onButtonClickWxFriend(View view) {
                                // The final argument picks the target: 1 for the friend button and
                                // 2 for the circle button. Both buttons then report the share with
                                // getShareGx.
                                WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", url, item.getNickname(), "在来福村发布了一条动态，快来看看吧~", bp, 1);
                                dShsre.dismiss();
                                try {
                                    mVm.getShareGx(user_id, article_id);
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onButtonClickWxCir(View view) {
                                WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", url, item.getNickname(), "在来福村发布了一条动态，快来看看吧~", bp, 2);
                                dShsre.dismiss();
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
                        // Reuses the success path with a null bitmap so the dialog still opens.
                        onResourceReady(null, null);
                    }
                });
                break;
            case R.id.rl_yellow_car:
                try {
                    // loadShopData shows the goods list, or a toast when the list is empty.
                    mVm.getShopData(user_id, item.getArticle_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void loadDetailsData(MegaphoneDetailsBean data, String message) {
        // item is replaced here, and every label, icon and flag below is taken from it.
        item = data.getInfo();
        Glide.with(mContext).load(item.getFace()).into(civ_header);
        tv_body_title.setText(item.getNickname());
        tv_time.setText(item.getCreate_time());
        // Counts arrive as strings and are shown as they are. The toggle callbacks parse them when
        // they change.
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
            // tv_des1 gets the same text, so the down/up buttons can swap between the two views.
            tv_des1.setText(item.getDetails());
        }

        // Estimates the wrapped line count as the text's pixel width divided by the screen width
        // minus 20 px, rounded up. For example, 4000 px of text on a 1080 px screen gives
        // 4000/1060 ≈ 3.77, which rounds up to 4; that is above 3, so tv_down shows. Null details
        // measure as 0, which gives 0 lines.
        float text_with = tv_des1.getPaint().measureText(item.getDetails() == null ? "" : item.getDetails());

        WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int tv_width = width - 20;
        float lines_float = (float) (text_with / tv_width);
        int lines_int = (int) Math.ceil(lines_float);
        // At 3 lines or fewer, only tv_up is hidden, and tv_down keeps its layout visibility.
        if (lines_int > 3) {
            tv_down.setVisibility(View.VISIBLE);
        } else {
            tv_up.setVisibility(View.GONE);
        }
        // Replaces the bare time set earlier with the prefixed version.
        tv_time.setText("发布于 " + item.getCreate_time());
        // ll_other shows only when exactly one of address and topic is present. With both present,
        // or with neither, it is hidden.
        if (TextUtils.isEmpty(item.getPdizhi()) && TextUtils.isEmpty(item.getName())) {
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
            if (TextUtils.isEmpty(item.getPdizhi()) || TextUtils.isEmpty(item.getName())) {
                ll_other.setVisibility(View.VISIBLE);
            } else {
                ll_other.setVisibility(View.GONE);
            }
        }

        // The follow icon is hidden on one's own article. This check compares MyGlobal.user_id
        // rather than the inherited user_id.
        if (MyGlobal.user_id.equals(item.getUser_id())) {
            iv_guan.setVisibility(View.GONE);
        } else {
            iv_guan.setVisibility(View.VISIBLE);
        }


        // The icon reflects is_guan as delivered. loadGuanData flips the flag and repeats this
        // choice.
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
        // A null photo list still creates the slider layout, with no slides and a count of 0.
        initSlider(item.getPhoto());

        // Manager mode hides the social controls, comment list and timers, shows the manager bar,
        // and loads no comments.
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
            rl_yellow_car.setVisibility(View.GONE);
            // mType "3" relabels the two manager buttons, and their click handlers branch on the
            // same value.
            if (mType.equals("3")) {
                tv_guanli_tg.setText("通过");
                tv_guanli_jj.setText("取消");
            }
        } else {
            try {
                // Loads the current page, which is 1 on the first load, and its reply goes to
                // loadListData.
                mVm.getListByHuifu(user_id, item.getArticle_id(), String.valueOf(page));
            } catch (HttpException e) {
                e.printStackTrace();
            }
            if ("0".equals(item.getIs_liu())) {
                // look_time is parsed with Integer.valueOf, so it must hold a decimal integer. The
                // timer counts from that value.
                int tt = Integer.valueOf(item.getLook_time());
                tv_goto.setCountdownTime(tt);
                tv_goto.startCountDown();
                tv_goto.setVisibility(View.VISIBLE);
            } else {
                tv_goto.setVisibility(View.GONE);
            }

            if (MyGlobal.user_id.equals(item.getUser_id())) {
                iv_not_like.setVisibility(View.GONE);
            } else {
                iv_not_like.setVisibility(View.VISIBLE);
            }

            // The goods badge shows when is_car is "1" and goods_count is anything other than "0".
            // The badge also displays that count.
            if ("1".equals(item.getIs_car()) && !"0".equals(item.getGoods_count())) {
                rl_yellow_car.setVisibility(View.VISIBLE);
                tv_yellow_car.setText(item.getGoods_count());
            } else {
                rl_yellow_car.setVisibility(View.GONE);
            }
            // This listener is set here rather than in onCreate. When the timer finishes, it calls
            // getEndBoData for the loaded item.
            tv_end_bo.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                @Override
                public void countDownFinished() {
                    try {
                        mVm.getEndBoData(user_id, item.getArticle_id());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void countDownMiao(int miao) {

                }
            });
            // play_end_time must also parse as an int, and it sets the length of this timer.
            int end = Integer.valueOf(item.getPlay_end_time());
            tv_end_bo.setCountdownTime(end);
            tv_end_bo.startCountDown();
        }

    }

    /**
     * Builds a new SliderLayout on each call and adds it to rl_banner. Its height is set to the
     * screen width in pixels.
     */
    private void initSlider(final List<String> mBanner) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, width);

        SliderLayout mSliderLayout = new SliderLayout(mContext);
        mSliderLayout.setLayoutParams(params);
        mSliderLayout.requestLayout();
        // mSelectedImages mirrors the URLs as Image objects for the preview screen. Each slide's
        // click passes the whole list plus its own index.
        final List<Image> mSelectedImages = new ArrayList<>();
        if (mBanner != null) {
            for (int i = 0; i < mBanner.size(); i++) {
                Image image = new Image();
                image.setPath(mBanner.get(i));
                mSelectedImages.add(image);
            }

            for (int i = 0; i < mBanner.size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(mContext);
                textSliderView.image(mBanner.get(i));
                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                mSliderLayout.addSlider(textSliderView);
                // Captures the loop index for the listener, so tapping the third slide opens the
                // preview at page 2.
                final int finalI = i;
                textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        Intent previewIntent = new Intent(mContext, PreviewImageActivity.class);
                        previewIntent.putParcelableArrayListExtra("preview_images", (ArrayList<? extends Parcelable>) mSelectedImages);
                        previewIntent.putExtra("page", finalI);
                        startActivity(previewIntent);
                    }
                });
            }
        }
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderLayout.setDuration(3000);
        // Auto-cycling is stopped after the duration is set, so pages change only when the user
        // swipes.
        mSliderLayout.stopAutoCycle();
        mSliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Positions start at 0, so position 0 in a list of 5 shows "1/5".
                int position1 = position + 1;
                tv_page_num.setText(position1 + "/" + mBanner.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rl_banner.addView(mSliderLayout);
        // Label shown before any swipe. A null list shows "1/0".
        tv_page_num.setText("1/" + (mBanner == null ? 0 : mBanner.size()));
    }

    /**
     * A non-empty first page replaces the adapter's data and hides the placeholder. Later pages
     * are appended one item at a time.
     */
    @Override
    public void loadListData(MegaphoneCommentListBean data, String message) {
        if (data.getList() != null && data.getList().size() > 0) {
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
            // An empty first page clears the list and shows the placeholder. An empty later page
            // leaves the shown comments as they are.
            if (page == 1) {
                adapter_msg.setNewData(data.getList());
                recyclerView.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }
            // Tells the adapter there is nothing more to load, so scrolling stops asking for
            // further pages.
            adapter_msg.loadMoreEnd();
        }
    }

    @Override
    public void loadJubaoMsgListData(ImageTextDetailsJubaoMsgListBean data, String message) {

    }

    /**
     * Flips is_zan and moves zan_count by one. For example, is_zan "1" with count "12" becomes "0"
     * with "11". The megaphone broadcast lets other screens refresh their copies.
     */
    @Override
    public void loadZanData(String message) {
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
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
        // The icon is chosen from the flag's new value, after the flip above.
        if ("1".equals(item.getIs_zan())) {
            iv_zan.setBackgroundResource(R.drawable.icon_image_text_6);
        } else {
            iv_zan.setBackgroundResource(R.drawable.icon_image_text_5);
        }
        tv_zan_num.setText(item.getZan_count());
    }

    /**
     * Resets page to 1 so loadListData replaces the list, then raises ping_count by one, so "4"
     * becomes "5" in both labels.
     */
    @Override
    public void loadCommentData(String message) {
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        try {
            page = 1;
            mVm.getListByHuifu(user_id, item.getArticle_id(), String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
        int num = Integer.valueOf(item.getPing_count());
        num++;
        item.setPing_count(String.valueOf(num));
        tv_comment_num.setText(item.getPing_count());
        tv_ping_num.setText("共" + item.getPing_count() + "条评论");
    }

    /**
     * Only the is_guan flag flips here, and the icon follows it. No follower count is kept on this
     * screen.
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
     * Same toggle pattern as loadZanData, applied to is_cang and cang_count. For example, "0" with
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

    /**
     * Reloads the list from page 1 after a delete. ping_count and its labels are not changed here.
     */
    @Override
    public void loadDelPingData(String message) {
        try {
            page = 1;
            mVm.getListByHuifu(user_id, item.getArticle_id(), String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server message, tells list screens to refresh, then closes this screen.
     * loadGuanliJjData and loadGuanliJbData do the same.
     */
    @Override
    public void loadGuanliTgData(String message) {
        ToastUtils.show(mContext, message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        finish();
    }

    @Override
    public void loadGuanliJjData(String message) {
        ToastUtils.show(mContext, message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        finish();
    }

    /**
     * Shows "+num" from the reply, for example "+5", then fades it out and hides it when the
     * animation ends. A fresh animation is loaded for each reply.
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
            public void onAnimationEnd(Animation animation) {
                tv_dao_num.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        tv_dao_num.startAnimation(animation);

    }

    /**
     * After the geNoLike request, this shows the server message, broadcasts the refresh, and
     * closes the screen.
     */
    @Override
    public void loadNoLikeData(String message) {
        ToastUtils.show(mContext, message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        finish();
    }

    /**
     * Choosing an item opens its goods page, with the article author passed as fx_user_id and
     * from_yellow_car set to true.
     */
    @Override
    public void loadShopData(PreferredStoreMyShopBean data, String message) {
        if (data.getList()!= null && data.getList().size() > 0){
            DialogImageTextDetailsShop dialog = new DialogImageTextDetailsShop(mContext);
            dialog.show();
            dialog.setListData(data.getList());
            dialog.setOnItemButtonClick(new DialogImageTextDetailsShop.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(PreferredStoreBean.ListData data, View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, PreferredGoodsDetailsActivity.class);
                    intent.putExtra("goods_id", data.getGoods_id());
                    intent.putExtra("fx_user_id", item.getUser_id());
                    intent.putExtra("from_yellow_car",true);
                    startActivity(intent);
                }
            });
        }else {
            ToastUtils.show(mContext,"暂无数据");
        }
    }

    /**
     * Shows the type list from the reply. The chosen _id is sent with getGuanliTg for this
     * article_id.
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
                    mVm.getGuanliTg(user_id, article_id, _id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void loadGuanliJbData(String message) {
        ToastUtils.show(mContext, message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        finish();
    }

    /**
     * Reloads the list from page 1, which drops any later pages already shown.
     */
    @Override
    public void loadZanPingData(String message) {
        try {
            page = 1;
            mVm.getListByHuifu(user_id, item.getArticle_id(), String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
