/*
 * Shows the details of one post in a screen whose comment list carries the post header as its
 * first row. initView and initData find the views, build the comment adapter and create
 * PostDetailsVM. onCreate then asks the VM for the details and the first comment page. The VM
 * answers through the IPostDetailsView callbacks, which fill the header or the list. After a like,
 * follow, red packet or comment callback, the details are fetched again so the header matches the
 * server. When the screen is opened with isFirstIn, back navigation stays locked until a
 * one-second countdown passes zero.
 */
package com.valnora.laifucun.actview;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomePagePostImageAdapter;
import com.valnora.laifucun.adapter.PostDetailsCommentAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.PostDetailsBean;
import com.valnora.laifucun.bean.PostDetailsCommentBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IPostDetailsView;
import com.valnora.laifucun.viewmodel.PostDetailsVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogComment;
import com.valnora.laifucun.widget.DialogShare;
import com.valnora.laifucun.widget.recyclerview.OnItemClickListener;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IPostDetailsView so PostDetailsVM can hand results back. One onClick method serves
 * every clickable view, choosing the action by view id.
 */
public class PostDetailsActivity extends BaseActivity implements View.OnClickListener, IPostDetailsView {

    /**
     * Latest details from loadDetailsComplete. It is null until the first response, and most click
     * branches below dereference it.
     */
    PostDetailsBean mData;
    RecyclerView recyclerViewImg, recyclerViewComment;
    /**
     * Comment page last requested, starting at 1. Load-more raises it and loadCommentComplete
     * resets it to 1. loadCommentListComplete reads it to choose between replacing and appending.
     */
    int page = 1;
    PostDetailsCommentAdapter commentAdapter;
    String post_id;
    PostDetailsVM mVM;
    CircleImageView iv_header, civ_myheader, guan_header;
    TextView tv_name, tv_money, tv_money_des, tv_red_over, tv_contnent, tv_lingqu_num, tv_link, tv_zan_num, tv_comment_num, tv_wx_number, tv_guan_name, tv_guan_status;
    TextView tv_add_web, tv_add_zuopin;
    LinearLayout ll_money, ll_red_lq, ll_img_body;
    LinearLayout ll_huifu, ll_zan, ll_guan;
    /**
     * Header inflated in initView and added to commentAdapter in initData, so it scrolls with the
     * comments. Most header widgets are looked up inside it, not in the activity layout.
     */
    View viewBase;
    LinearLayout ll_wx;
    ImageView iv_guan, iv_zan, iv_msg, iv_guan_sex;
    /**
     * Text of the last comment submitted on this screen. It is also the share description, so it
     * is null when sharing happens before any comment is entered.
     */
    String content;
    /**
     * Share thumbnail, rebuilt on each share from the viewer's face image.
     */
    Bitmap bp = null;

    /**
     * Read from the intent in initData; when true, onCreate starts the back-lock countdown.
     */
    boolean isFirstIn = false;

    /**
     * Gate checked by both onBackPressed and the top-left button. It is false only while the
     * countdown runs.
     */
    boolean isCanBack = true;

    TextView tv_top_left;

    /**
     * One Timer for the whole screen. A cancelled Timer cannot schedule again, which is fine
     * because onCreate schedules task at most once.
     */
    Timer timer = new Timer();

    /**
     * Seconds shown on the top-left label during the countdown.
     */
    private int recLen = 6;

    TimerTask task = new TimerTask() {
        public void run() {
            // Timer ticks run on a background thread, so each tick posts to the UI thread before
            // touching views; recLen is therefore only changed there.
            runOnUiThread(new Runnable() {
                // UI thread
                @Override
                public void run() {
                    recLen--;
                    tv_top_left.setText("" + recLen);
                    // Trace from 6: the ticks show 5, 4, 3, 2, 1, 0, and the seventh tick, about
                    // seven seconds after scheduling, takes recLen to -1. The -1 just written is
                    // cleared at once, the back icon returns and back is unlocked.
                    if (recLen < 0) {
                        isCanBack = true;
                        timer.cancel();
                        tv_top_left.setText("");
                        tv_top_left.setBackgroundResource(R.drawable.ac_back_icon);
                    }
                }
            });
        }
    };

    @Override
    public void onBackPressed() {
        // While locked, a back press is ignored and super is not called, so the activity stays
        // open.
        if (isCanBack) {
            timer.cancel();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its thread does not keep posting label updates after the activity
        // is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        setTitle("福利");
        // 8 is the value of View.GONE.
        setHeadVisibility(8);

        // mVM and post_id are set in initData, so these calls need initData to have run by this
        // point. Details and the first comment page are requested together and answer through
        // separate callbacks.
        try {
            mVM.getPostDetails(user_id, post_id);
            mVM.getPostDetailsCommentList(user_id, post_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }

        // The label starts at 6 with no background, and the first tick comes one second later.
        if (isFirstIn) {
            isCanBack = false;
            tv_top_left.setBackgroundResource(0);
            tv_top_left.setText("" + recLen);
            timer.schedule(task, 1000, 1000);
        } else {
            tv_top_left.setBackgroundResource(R.drawable.ac_back_icon);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Inflated without a parent because commentAdapter attaches it as its header row, not this
        // layout.
        viewBase = View.inflate(this, R.layout.layout_post_details_list_header,
                null);
        iv_header = viewBase.findViewById(R.id.iv_header);
        iv_header.setOnClickListener(this);

        tv_name = viewBase.findViewById(R.id.tv_name);
        tv_money = viewBase.findViewById(R.id.tv_money);
        tv_money_des = viewBase.findViewById(R.id.tv_money_des);
        tv_red_over = viewBase.findViewById(R.id.tv_red_over);

        tv_contnent = viewBase.findViewById(R.id.tv_contnent);
        tv_lingqu_num = viewBase.findViewById(R.id.tv_lingqu_num);
        tv_link = viewBase.findViewById(R.id.tv_link);
        tv_link.setOnClickListener(this);

        ll_money = viewBase.findViewById(R.id.ll_money);
        ll_red_lq = viewBase.findViewById(R.id.ll_red_lq);

        ll_img_body = viewBase.findViewById(R.id.ll_img_body);
        recyclerViewImg = viewBase.findViewById(R.id.recyclerViewImg);
        // The comment list belongs to the activity layout, unlike the header widgets around it.
        recyclerViewComment = findViewById(R.id.recyclerViewComment);

        tv_add_web = viewBase.findViewById(R.id.tv_add_web);
        tv_add_web.setOnClickListener(this);
        tv_add_zuopin = viewBase.findViewById(R.id.tv_add_zuopin);
        tv_add_zuopin.setOnClickListener(this);

        ll_wx = viewBase.findViewById(R.id.ll_wx);
        ll_wx.setOnClickListener(this);
        tv_wx_number = viewBase.findViewById(R.id.tv_wx_number);

        // The avatar, reply and like controls come from the activity layout, so they stay in place
        // while the list scrolls.
        civ_myheader = findViewById(R.id.civ_myheader);
        ll_huifu = findViewById(R.id.ll_huifu);
        ll_zan = findViewById(R.id.ll_zan);

        tv_comment_num = findViewById(R.id.tv_comment_num);
        tv_zan_num = findViewById(R.id.tv_zan_num);

        iv_zan = findViewById(R.id.iv_zan);

        ll_huifu.setOnClickListener(this);
        ll_zan.setOnClickListener(this);
        ll_red_lq.setOnClickListener(this);

        ll_guan = findViewById(R.id.ll_guan);
        guan_header = findViewById(R.id.guan_header);
        tv_guan_name = findViewById(R.id.tv_guan_name);
        tv_guan_status = findViewById(R.id.tv_guan_status);
        tv_guan_status.setOnClickListener(this);
        iv_guan_sex = findViewById(R.id.iv_guan_sex);


        // Top bar controls: share on the right, title in the middle, back or countdown on the
        // left.
        TextView tv_top_right = findViewById(R.id.tv_top_right);
        tv_top_right.setOnClickListener(this);

        TextView tv_top_title = findViewById(R.id.tv_top_title);
        tv_top_title.setText("福利");

        tv_top_left = findViewById(R.id.tv_top_left);
        tv_top_left.setOnClickListener(this);

        iv_guan = viewBase.findViewById(R.id.iv_guan);
        iv_guan.setOnClickListener(this);

        iv_msg = viewBase.findViewById(R.id.iv_msg);
        iv_msg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // Stored face URL, defaulting to empty, shown in civ_myheader.
        String face = (String) SharedPrefUtility.getParam(mContext, "face", "");
        Glide.with(mContext).load(face).into(civ_myheader);
        // post_id keys every VM call on this screen; isFirstIn defaults to false when the extra is
        // absent.
        post_id = getIntent().getStringExtra("post_id");

        isFirstIn = getIntent().getBooleanExtra("isFirstIn", false);
        mVM = new PostDetailsVM(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerViewComment.setLayoutManager(layoutManager);

        commentAdapter = new PostDetailsCommentAdapter(
                R.layout.item_post_details_comment);
        commentAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Raises page before the request so loadCommentListComplete sees a page above 1 and
        // appends. For example, after page 1 this asks for page 2.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page++;
                    mVM.getPostDetailsCommentList(user_id, post_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerViewComment);
        recyclerViewComment.setAdapter(commentAdapter);

        // Tapping a commenter's avatar opens that commenter's home page by user id.
        commentAdapter
                .setOnItemButtonClick(new PostDetailsCommentAdapter.OnItemButtonClick() {

                    @Override
                    public void onButtonHeaderClick(PostDetailsCommentBean.InfoData data, View view) {
                        Intent intent = new Intent(mContext, UserHomePageActivity.class);
                        intent.putExtra("_user_id", data.getUser_id());
                        startActivity(intent);
                    }

                    @Override
                    public void onButtonDesClick(PostDetailsCommentBean.InfoData data, View view) {

                    }
                });

        // Added after the adapter is set up, so the post header becomes row 0 above all comments.
        commentAdapter.addHeaderView(viewBase);

    }

    @Override
    public void onClick(View v) {
        // iv_guan and tv_guan_status fall through to the same follow action.
        switch (v.getId()) {
            case R.id.tv_top_left:
                if (isCanBack) {
                    finish();
                }
                break;
            case R.id.iv_guan:
            case R.id.tv_guan_status:
                try {
                    // Follows the post author. loadFollow then fetches the details again to
                    // refresh the follow icon.
                    mVM.getUserFollow(user_id, mData.getInfo().getUser_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_header:
                Intent intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", mData.getInfo().getUser_id());
                startActivity(intent);
                break;
            case R.id.ll_huifu:
                // The dialog closes on confirm. Empty text only shows a toast; otherwise the text
                // is stored in content and posted, and loadCommentComplete reloads from page 1.
                final DialogComment dialogComment = new DialogComment(mContext);
                dialogComment.show();
                dialogComment
                        .setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                            @Override
                            public void onButtonClickYes(String id, View view) {
                                dialogComment.dismiss();
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.show(mContext, "评论内容不能为空");
                                } else {
                                    content = id;
                                    try {
                                        page++;
                                        mVM.getPostDetailsComment(user_id, post_id, content);
                                    } catch (HttpException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                break;
            case R.id.ll_zan:
                try {
                    mVM.getPostDetailsZan(user_id, post_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_wx:  //点击复制微信；
                // Copies the post's vx_name to the clipboard and confirms with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mData.getInfo().getVx_name());
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_red_lq:
                // Opens the list of claimers, passing the post id and the whole info object.
                Intent intent2 = new Intent(mContext, PostDetailsUserListActivity.class);
                intent2.putExtra("post_id", post_id);
                intent2.putExtra("data", mData.getInfo());
                startActivity(intent2);
                break;
            case R.id.tv_add_web:
                Intent intent4 = new Intent();
                intent4.setClass(mContext, MyWeb1Activity.class);
                intent4.putExtra("content", mData.getInfo().getUrl());
                startActivity(intent4);
                break;
            case R.id.tv_add_zuopin:
                Intent intent5;
                // When is_video is "1", the video list opens with type "5" and the author's id;
                // otherwise the image-text screen opens. Both receive video_id as article_id.
                if ("1".equals(mData.getInfo().getIs_video())) {
                    intent5 = new Intent(mContext, VideoListActivity.class);
                    intent5.putExtra("type", "5");
                    intent5.putExtra("_user_id", mData.getInfo().getUser_id());
                } else {
                    intent5 = new Intent(mContext, ImageTextDetailsActivity.class);
                }
                intent5.putExtra("article_id", mData.getInfo().getVideo_id());
                startActivity(intent5);
                break;
            case R.id.tv_link:
                Intent intent6 = new Intent();
                intent6.setClass(this, MyWebActivity.class);
                intent6.putExtra("content", mData.getInfo().getUrl());
                startActivity(intent6);
                break;
            case R.id.tv_top_right:
                // The share link carries the post id and the viewer's user_id as pid.
                String url = URLConstant.URL_BASE + "laifu/index.html#/pages/redPage/redPacketInfo?id=" + post_id + "&pid=" + user_id;
                // The face image loads asynchronously, so the share dialog only appears once the
                // load succeeds or fails.
                Glide.with(mContext).asBitmap().load(MyGlobal.face).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Glide decodes the face as a Bitmap, taking the first frame of an animated
                        // image. The thumbnail goes into bp, which is replaced on every share,
                        // and stays null when the face fails to load.
                        Bitmap bm = resource;
                        bp = bm == null ? null : BitmapUtil.createBitmapThumbnail(bm, true);
                        final DialogShare dShsre = new DialogShare(mContext);
                        dShsre.show();
                        dShsre.setTitle("分享");
                        dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {

                            @Override
                            public void onButtonClickWxFriend(View view) {
                                // The last argument is 1 for onButtonClickWxFriend and 2 for
                                // onButtonClickWxCir; both use the same url, title, description
                                // and thumbnail.
                                WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", url, MyGlobal.nickname, content, bp, 1);
                                dShsre.dismiss();
                            }

                            @Override
                            public void onButtonClickWxCir(View view) {
                                WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", url, MyGlobal.nickname, content, bp, 2);
                                dShsre.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed load reuses the success path with a null bitmap, so the dialog
                        // still opens, just without a thumbnail.
                        onResourceReady(null, null);
                    }
                });
                break;
        }
    }

    @Override
    public void loadDetailsComplete(PostDetailsBean data, String msg) {
        // Stored first so the click handlers can read the details once this runs.
        mData = data;
        Glide.with(mContext).load(data.getInfo().getFace())
                .into(iv_header);
        tv_name.setText(data.getInfo().getNickname() + "的福利");

        // With count 3 and count_all 10 the label reads 已领取3份/共10份.
        tv_lingqu_num.setText("已领取" + data.getInfo().getCount() + "份/共" + data.getInfo().getCount_all() + "份");
        tv_contnent.setText(data.getInfo().getDetails());
        tv_comment_num.setText(data.getInfo().getPing_num());
        tv_zan_num.setText(data.getInfo().getZan_num());
        tv_add_web.setText(data.getInfo().getUrl());
        tv_add_zuopin.setText(data.getInfo().getArticle_title());
        tv_wx_number.setText(data.getInfo().getVx_name());

        // is_guan "1" selects icon_post_details_2; any other value selects icon_post_details_1.
        if ("1".equals(data.getInfo().getIs_guan())) {
            iv_guan.setImageResource(R.drawable.icon_post_details_2);
        } else {
            iv_guan.setImageResource(R.drawable.icon_post_details_1);
        }

        // Only "1" and "2" change the like icon; any other value leaves the previous icon in
        // place.
        if ("1".equals(data.getInfo().getZan_status())) {
            iv_zan.setImageResource(R.drawable.icon_praise_press);
        } else if ("2".equals(data.getInfo().getZan_status())) {
            iv_zan.setImageResource(R.drawable.icon_praise);
        }

        // Status "1" shows the amount with a unit chosen by post_type ("2" 福豆, "3" 元优惠券, "1" 元).
        // Status "2" hides both the amount and the over label, and "3" shows only the over label.
        // Other values leave visibility unchanged.
        if ("1".equals(data.getInfo().getStatus())) {
            ll_money.setVisibility(View.VISIBLE);
            tv_red_over.setVisibility(View.GONE);
            tv_money.setText(data.getInfo().getMoney());
            if (data.getInfo().getPost_type().equals("2")) {
                tv_money_des.setText("福豆");
            } else if (data.getInfo().getPost_type().equals("3")) {
                tv_money_des.setText("元优惠券");
            } else if (data.getInfo().getPost_type().equals("1")) {
                tv_money_des.setText("元");
            }
        } else if ("2".equals(data.getInfo().getStatus())) {
            ll_money.setVisibility(View.GONE);
            tv_red_over.setVisibility(View.GONE);
        } else if ("3".equals(data.getInfo().getStatus())) {
            ll_money.setVisibility(View.GONE);
            tv_red_over.setVisibility(View.VISIBLE);
        }

        // Details are fetched again after many actions, so the avatar row is cleared before being
        // rebuilt to avoid duplicate avatars.
        if (data.getLing_list() != null && data.getLing_list().size() != 0) {
            ll_red_lq.setVisibility(View.VISIBLE);
            ll_img_body.removeAllViews();
            for (int i = 0; i < data.getLing_list().size(); i++) {
                // These locals shadow the viewBase and iv_header fields; each claimer gets a fresh
                // small avatar view.
                View viewBase = View.inflate(this,
                        R.layout.layout_post_details_user_img, null);
                CircleImageView iv_header = viewBase
                        .findViewById(R.id.iv_header);

                Glide.with(mContext).load(data.getLing_list().get(i).getFace())
                        .into(iv_header);
                ll_img_body.addView(viewBase);
            }
        } else {
            ll_red_lq.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getInfo().getPhoto())) {
            recyclerViewImg.setVisibility(View.VISIBLE);
            recyclerViewImg.setLayoutManager(new GridLayoutManager(mContext,
                    3, GridLayoutManager.VERTICAL, false));
            // Details are reloaded after every action; add the spacing only once
            if (recyclerViewImg.getItemDecorationCount() == 0) {
                recyclerViewImg.addItemDecoration(new SpaceGridItemDecoration(10));
            }
            List<String> list = new ArrayList<>();
            // "a.jpg,b.jpg" gives two entries, while a value without a comma becomes a single
            // entry. split drops trailing empty strings, so "a,b," also gives two.
            if (data.getInfo().getPhoto().contains(",")) {
                String[] strs = data.getInfo().getPhoto().split(",");
                for (int i = 0; i < strs.length; i++) {
                    list.add(strs[i]);
                }
            } else {
                list.add(data.getInfo().getPhoto());
            }
            // A new adapter is built on every load. The click listener captures list, so a preview
            // always uses the URLs of this load.
            final HomePagePostImageAdapter adapter = new HomePagePostImageAdapter(mContext, list, R.layout.item_homepage_post_image);
            recyclerViewImg.setAdapter(adapter);
            adapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Wraps every photo URL in an Image so the preview can page through all of
                    // them, starting at the tapped position.
                    List<Image> mSelectedImages = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        Image image = new Image();
                        image.setPath(list.get(i));
                        mSelectedImages.add(image);
                    }

                    Intent previewIntent = new Intent(mContext,
                            PreviewImageActivity.class);
                    previewIntent.putParcelableArrayListExtra("preview_images",
                            (ArrayList<? extends Parcelable>) mSelectedImages);
                    previewIntent.putExtra("page", position);
                    mContext.startActivity(previewIntent);
                }
            });

        } else {
            recyclerViewImg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getInfo().getTitle())) {
            tv_link.setVisibility(View.VISIBLE);
            tv_link.setText(data.getInfo().getTitle());
        } else {
            tv_link.setVisibility(View.GONE);
        }

        // When the post's mobile equals MyGlobal.mobile, the follow and message icons are hidden.
        // Nothing here makes them visible again.
        if (mData.getInfo().getMobile().equals(MyGlobal.mobile)) {
            iv_guan.setVisibility(View.GONE);
            iv_msg.setVisibility(View.GONE);
        }

    }

    /**
     * Page 1 replaces the list; later pages are appended one item at a time. A null or empty list
     * ends paging.
     */
    @Override
    public void loadCommentListComplete(PostDetailsCommentBean data, String msg) {
        // An empty list on page 1 still clears the old comments through setNewData before
        // load-more ends.
        if (data.getList() != null) {
            if (page == 1) {
                commentAdapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    commentAdapter.addData(data.getList()
                            .get(i));
                }
            }
            if (data.getList().isEmpty()) {
                commentAdapter.loadMoreEnd();
            } else {
                commentAdapter.loadMoreComplete();
            }
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadRedPacketComplete(String msg) {
        // Tells the home page to refresh through a broadcast, then fetches these details again.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.HOMEPAGE");
        try {
            mVM.getPostDetails(user_id, post_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadZanComplete(String msg) {
        try {
            // Fetches the details again so the like icon and count come from the server.
            mVM.getPostDetails(user_id, post_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadCommentComplete(String msg) {
        try {
            // Resets to page 1 so the new first page replaces the list instead of being appended
            // after the old comments.
            page = 1;
            mVM.getPostDetails(user_id, post_id);
            mVM.getPostDetailsCommentList(user_id, post_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFollow(String messgae) {
        try {
            // Fetches the details again so the follow icon reflects the new state.
            mVM.getPostDetails(user_id, post_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
