/*
 * Plays a vertically paged list of videos loaded page by page through VideoListVM, with the
 * request chosen by the intent's type extra, and turns the player's per-item button callbacks into
 * view-model requests, dialogs and new screens. Results come back through the IVideoListView
 * callbacks, which fill the player list, open the comment, report and shop dialogs, and update
 * counts. Two CountDownView timers run alongside the player: tv_goto repeats a 15-second cycle
 * whose end is reported through getDaojishi and whose answer restarts it, and tv_end_bo calls
 * getEndBoData once the current item's play-end time has passed. Each of the three back paths
 * stops both timers and reports the partial seconds before leaving.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valnora.laifucun.R;
import com.valnora.laifucun.aliyunvideo.net.data.LittleMineVideoInfo;
import com.valnora.laifucun.aliyunvideo.view.video.AlivcVideoPlayViewNew;
import com.valnora.laifucun.aliyunvideo.view.video.videolist.AlivcVideoListView;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IVideoListView;
import com.valnora.laifucun.viewmodel.VideoListVM;
import com.valnora.laifucun.widget.CountDownView;
import com.valnora.laifucun.widget.DialogComment;
import com.valnora.laifucun.widget.DialogImageTextDetailsHuifu;
import com.valnora.laifucun.widget.DialogImageTextDetailsNoLike;
import com.valnora.laifucun.widget.DialogImageTextDetailsShop;
import com.valnora.laifucun.widget.DialogShare;
import com.valnora.laifucun.widget.DialogVideoListComment;

import java.util.ArrayList;

public class VideoListActivity extends BaseActivity implements View.OnClickListener, IVideoListView {

    ImageView iv_body_back;
    private AlivcVideoPlayViewNew videoPlayView;
    Animation animation;
    TextView tv_dao_num;
    /**
     * tv_end_bo is built in code rather than looked up from the layout and serves only as the
     * play-end timer; onDesClick replaces it for each item it is called for.
     */
    private CountDownView tv_end_bo;
    private CountDownView tv_goto;
    /**
     * mType picks the request made in refreshList. initData overwrites it and the ids below from
     * the intent, and the list requests pass those ids through unchanged.
     */
    String mType = "1", article_id, huati_id, ad_code, area_id, _user_id;
    /**
     * page is the list page to request: onRefresh resets it to 1, onLoadMore adds one, and a
     * page-1 answer makes loadListData drop the items collected so far.
     */
    int page = 1;
    /**
     * Cleared by the first list answer so that the timers are started only once per screen.
     */
    private boolean isFirstIn = true;
    /**
     * Every item received so far across all pages; the whole list is handed to the player again
     * after each page arrives.
     */
    ArrayList<LittleMineVideoInfo.VideoListBean> videoListBean = new ArrayList<>();
    /**
     * Thumbnail of the last cover loaded for sharing; both share buttons read it when tapped.
     */
    Bitmap bp;
    /**
     * The last value tv_goto passed to countDownMiao. The back paths send it as the partial count
     * for article_id_dao.
     */
    private int recLen = 0;
    /**
     * article_id_dao is the article that timers, comment submits and comment paging act on. It is
     * set by the first item of page 1, by onMsgClick and by onDesClick. msg_num is the comment
     * count snapshot taken in onMsgClick and must parse as an int.
     */
    String article_id_dao, msg_num = "0", fx_user_id;
    DialogVideoListComment dialogVideoListComment;
    /**
     * Comment page for article_id_dao; 1 means the next comment answer builds a new dialog, higher
     * values append to the open one.
     */
    int page_msg = 1;
    /**
     * his_id is sent only by the type "8" request. count_page is echoed back to the server with
     * each list request and replaced by the value in each answer.
     */
    String his_id, count_page = "0";

    @Override
    public void onBackPressed() {
        tv_end_bo.stopCountDown();
        tv_goto.stopCountDown();
        try {
            mVm.getDaojishi(user_id, article_id_dao, String.valueOf(recLen));
        } catch (HttpException e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        setHeadVisibility(View.GONE);
        // A first timer, so that the back paths and onDesClick can call stopCountDown on tv_end_bo
        // even before any item has set it up.
        tv_end_bo = new CountDownView(mContext);
        // This method uses videoPlayView, tv_goto and mVm, so initView and initData must already
        // have set them. Pull-to-refresh restarts at page 1 with count_page back to "0"; load-more
        // asks for the next page, which loadListData then appends.
        videoPlayView.setOnRefreshDataListener(new AlivcVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                page = 1;
                count_page = "0";
                refreshList();
            }

            @Override
            public void onLoadMore() {
                page++;
                refreshList();
            }
        });
        // Sizes the player to the whole display in pixels, e.g. 1080 by 2340 on a screen of that
        // size.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int h = metric.heightPixels;   // 屏幕高度（像素）

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, h);
        videoPlayView.setLayoutParams(params);
        // The first list request; its answer in loadListData also starts the timers.
        refreshList();
        videoPlayView.setItemBtnClick(new AlivcVideoPlayViewNew.OnItemBtnClick() {
            @Override
            public void onHeaerClick(HomeNewTongchengListBean.InfoData data) {
                intent = new Intent(mContext, UserHomePageActivity.class);
                intent.putExtra("_user_id", data.getUser_id());
                startActivity(intent);
            }

            @Override
            public void onGuanClick(HomeNewTongchengListBean.InfoData data) {
                try {
                    mVm.getUserFollow(user_id, data.getUser_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPlayStartClick() {
            }

            @Override
            public void onPlayStopClick() {
            }

            @Override
            public void onZanClick(HomeNewTongchengListBean.InfoData data) {
                try {
                    mVm.getZan(user_id, data.getArticle_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCangClick(HomeNewTongchengListBean.InfoData data) {
                try {
                    mVm.getCang(user_id, data.getArticle_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMsgClick(HomeNewTongchengListBean.InfoData data) {
                msg_num = data.getPing_count();
                article_id_dao = data.getArticle_id();
                page_msg = 1;
                try {
                    mVm.getMsgListByHuifu(user_id, data.getArticle_id(), String.valueOf(page_msg));
                } catch (HttpException e) {
                    e.printStackTrace();
                }

            }

            // Shared by onHeaerClick, onAddsClick and onHuatiClick; each sets it again before
            // starting, so nothing carries over between taps.
            Intent intent = null;

            @Override
            public void onAddsClick(HomeNewTongchengListBean.InfoData data) {
                intent = new Intent(mContext, ImageTextDetailsAddrsListActivity.class);
                intent.putExtra("adcode", data.getAdcode());
                intent.putExtra("article_id", data.getArticle_id());
                startActivity(intent);
            }

            @Override
            public void onCunAddsClick(HomeNewTongchengListBean.InfoData data) {
                Intent intent = new Intent(mContext, VillageOtherDetailsActivity.class);
                intent.putExtra("cun_id", data.getCun_id());

                startActivity(intent);
            }

            @Override
            public void onHuatiClick(HomeNewTongchengListBean.InfoData data) {
                intent = new Intent(mContext, ImageTextDetailsHuatiListActivity.class);
                intent.putExtra("_id", data.getHuati_id());
                intent.putExtra("article_id", data.getArticle_id());
                startActivity(intent);
            }

            @Override
            public void onDesClick(HomeNewTongchengListBean.InfoData data) {
                article_id_dao = data.getArticle_id();
                tv_end_bo.stopCountDown();
                tv_end_bo = null;
                tv_end_bo = new CountDownView(mContext);
                tv_end_bo.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                    @Override
                    public void countDownFinished() {
                        try {
                            mVm.getEndBoData(user_id, data.getArticle_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void countDownMiao(int miao) {
                    }
                });
                // play_end_time is parsed as a decimal and truncated, e.g. "12.8" gives 12
                // seconds; text that is not a number makes Double.valueOf throw
                // NumberFormatException.
                int end = new Double(Double.valueOf(data.getPlay_end_time())).intValue();
                tv_end_bo.setCountdownTime(end);
                tv_end_bo.startCountDown();
            }

            @Override
            public void onShareClick(HomeNewTongchengListBean.InfoData data) {
                // The shared link carries the article id and the signed-in user as pid.
                String url = URLConstant.URL_BASE + "laifu/index.html#/pages/pagesD/tuwen?id=" + data.getArticle_id() + "&pid=" + user_id;
                String ff = data.getCover_url();
                // The share dialog opens only after the cover has loaded, because the thumbnail in
                // bp goes into both share calls. Glide decodes the cover as a Bitmap, taking the
                // first frame of an animated image.
                Glide.with(mContext)
                        .asBitmap()
                        .load(ff)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Bitmap bm = resource;
                                bp = BitmapUtil.createBitmapThumbnail(bm, true);
                                final DialogShare dShsre = new DialogShare(mContext);
                                dShsre.show();
                                dShsre.showJubao(true);
                                dShsre.setTitle("分享");
                                // Both buttons share the same page, title, text and thumbnail and
                                // differ only in the last argument: 1 for the friend button, 2 for
                                // the other. Each then closes the dialog and reports the share
                                // through getShareGx.
                                dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                                    @Override
                                    public void onButtonClickWxFriend(View view) {
                                        WxShareUtils.shareWeb(mContext, "WX_APP_ID_PLACEHOLDER", url, data.getNickname(), "在来福村发布了一条动态，快来看看吧~", bp, 1);
                                        dShsre.dismiss();
                                        try {
                                            mVm.getShareGx(user_id, data.getArticle_id());
                                        } catch (HttpException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onButtonClickWxCir(View view) {
                                        WxShareUtils.shareWeb(mContext, "WX_APP_ID_PLACEHOLDER", url, data.getNickname(), "在来福村发布了一条动态，快来看看吧~", bp, 2);
                                        dShsre.dismiss();
                                        try {
                                            mVm.getShareGx(user_id, data.getArticle_id());
                                        } catch (HttpException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                // The report button swaps the share dialog for one that offers
                                // choices about this post, its author and its topic.
                                dShsre.setOnItemButtonJubaoClick(new DialogShare.OnItemJubaoButtonClick() {
                                    @Override
                                    public void onButtonJubao(View view) {
                                        dShsre.dismiss();
                                        final DialogImageTextDetailsNoLike dialog = new DialogImageTextDetailsNoLike(mContext);
                                        dialog.show();
                                        dialog.setData(data.getNickname(), data.getName());
                                        dialog.setOnItemButtonClick(new DialogImageTextDetailsNoLike.OnItemButtonClick() {
                                            @Override
                                            public void onButtonClickYes(View view, String type) {
                                                // Turns the dialog's choice into a case number:
                                                // "1"→1, "2"→2, "3"→0, "4"→3, "5"→4. Any other value
                                                // leaves -1, which no case below handles, so nothing
                                                // is done.
                                                int i = -1;
                                                dialog.dismiss();
                                                switch (type) {
                                                    case "1":
                                                        i = 1;
                                                        break;
                                                    case "2":
                                                        i = 2;
                                                        break;
                                                    case "3":
                                                        i = 0;
                                                        break;
                                                    case "4":
                                                        i = 3;
                                                        break;
                                                    case "5":
                                                        i = 4;
                                                        break;
                                                }
                                                // Each case sends the id the server needs: 1 sends
                                                // the author's user id with "1", 2 the topic id with
                                                // "2", 0 and 3 the article id with "3" and "4", and
                                                // 4 opens MegaphoneReportActivity for the article
                                                // and author instead of sending a request.
                                                switch (i) {
                                                    case 0:
                                                        try {
                                                            mVm.geNoLike(user_id, data.getArticle_id(), "3");
                                                        } catch (HttpException e) {
                                                            e.printStackTrace();
                                                        }
                                                        break;
                                                    case 1:
                                                        try {
                                                            mVm.geNoLike(user_id, data.getUser_id(), "1");
                                                        } catch (HttpException e) {
                                                            e.printStackTrace();
                                                        }
                                                        break;
                                                    case 2:
                                                        try {
                                                            mVm.geNoLike(user_id, data.getHuati_id(), "2");
                                                        } catch (HttpException e) {
                                                            e.printStackTrace();
                                                        }
                                                        break;
                                                    case 3:
                                                        try {
                                                            mVm.geNoLike(user_id, data.getArticle_id(), "4");
                                                        } catch (HttpException e) {
                                                            e.printStackTrace();
                                                        }
                                                        break;
                                                    case 4:
                                                        Intent intent = new Intent(mContext, MegaphoneReportActivity.class);
                                                        intent.putExtra("article_id", data.getArticle_id());
                                                        intent.putExtra("_user_id", data.getUser_id());
                                                        mContext.startActivity(intent);
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void onButtonClickNo(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                });
                            }
                        });
            }

            @Override
            public void onYellowCarClick(HomeNewTongchengListBean.InfoData data) {
                fx_user_id = data.getUser_id();
                try {
                    mVm.getShopData(user_id, data.getArticle_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        // A full cycle reports "15" for article_id_dao; the answer arrives in loadDaojishiData,
        // which starts the next cycle. countDownMiao keeps recLen current so that the back paths
        // can report a partial cycle.
        tv_goto.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                try {
                    mVm.getDaojishi(user_id, article_id_dao, "15");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void countDownMiao(int miao) {
                recLen = miao;
            }
        });

    }

    /**
     * Sends the list request for the current page, with the arguments chosen by mType; the answer
     * arrives in loadListData.
     */
    private void refreshList() {
        try {
            // A type that matches no case sends no request. Types "5" to "7" use _user_id, the
            // profile taken from the intent, instead of the signed-in user_id, and types "5" to
            // "8" do not send count_page.
            switch (mType) {
                case "1":
                    mVm.getVideoListJingXuan(user_id, String.valueOf(page), count_page);
                    break;
                case "2":
                    mVm.getVideoListById(user_id, String.valueOf(page), count_page, article_id, huati_id, ad_code, "", "");  //话题列表
                    break;
                case "3":
                    // Same request as type "2", but with "1" in the seventh argument and no topic
                    // or area.
                    mVm.getVideoListById(user_id, String.valueOf(page), count_page, article_id, "", "", "1", "");
                    break;
                case "4":
                    mVm.getVideoListById(user_id, String.valueOf(page), count_page, article_id, "", "", "", area_id);   //地区列表
                    break;
                case "5":
                    mVm.getVideoListByUserHomeDongtai(_user_id, String.valueOf(page), article_id);   //个人主页动态视图
                    break;
                case "6":
                    // Types "6" and "7" call the same method and differ only in which of the last
                    // two arguments is "1".
                    mVm.getVideoListByUserHomeCangZan(_user_id, String.valueOf(page), article_id, "1", "");   //个人主页收藏列表视图
                    break;
                case "7":
                    mVm.getVideoListByUserHomeCangZan(_user_id, String.valueOf(page), article_id, "", "1");   //个人主页点赞列表视图
                    break;
                case "8":
                    mVm.getVideoListByContentRanking(user_id, String.valueOf(page), article_id, his_id);   //爆款排行榜
                    break;
            }

        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHeadLeftButtonClick(View v) {
        tv_end_bo.stopCountDown();
        tv_goto.stopCountDown();
        try {
            mVm.getDaojishi(user_id, article_id_dao, String.valueOf(recLen));
        } catch (HttpException e) {
            e.printStackTrace();
        }
        super.onHeadLeftButtonClick(v);
    }

    @Override
    protected void initView() {
        super.initView();
        iv_body_back = (ImageView) findViewById(R.id.iv_body_back);
        iv_body_back.setOnClickListener(this);
        videoPlayView = (AlivcVideoPlayViewNew) findViewById(R.id.video_play_detail_view);
        tv_goto = (CountDownView) findViewById(R.id.tv_goto);
        tv_dao_num = (TextView) findViewById(R.id.tv_dao_num);
    }

    VideoListVM mVm;

    @Override
    protected void initData() {
        super.initData();
        article_id = getIntent().getStringExtra("article_id");
        mType = getIntent().getStringExtra("type");
        huati_id = getIntent().getStringExtra("huati_id");
        ad_code = getIntent().getStringExtra("ad_code");
        area_id = getIntent().getStringExtra("area_id");
        _user_id = getIntent().getStringExtra("_user_id");
        his_id = getIntent().getStringExtra("his_id");
        mVm = new VideoListVM(mContext, this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_body_back:
                tv_end_bo.stopCountDown();
                tv_goto.stopCountDown();
                try {
                    mVm.getDaojishi(user_id, article_id_dao, String.valueOf(recLen));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                finish();
                break;
        }
    }

    @Override
    public void loadListData(HomeNewTongchengListBean data, String message) {
        // Only the first response starts the timers: the 15-second tv_goto and the play-end timer
        // for the first item. Later pages and refreshes do not restart them, nor does a first
        // response that arrives after the user has left.
        if (isFirstIn && !isFinishing()) {
            isFirstIn = false;

            tv_goto.setCountdownTime(15);
            tv_goto.startCountDown();
            tv_goto.setVisibility(View.VISIBLE);

            // If the first page is empty, tv_goto still starts but no play-end timer is set.
            if (data.getList() != null && data.getList().size() > 0) {
                tv_end_bo.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                    @Override
                    public void countDownFinished() {
                        try {
                            mVm.getEndBoData(user_id, data.getList().get(0).getArticle_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void countDownMiao(int miao) {
                    }
                });
                // Parsed and truncated as in onDesClick, e.g. "30.5" gives 30 seconds before
                // getEndBoData is sent for the first item.
                int end = new Double(Double.valueOf(data.getList().get(0).getPlay_end_time())).intValue();
                tv_end_bo.setCountdownTime(end);
                tv_end_bo.startCountDown();
            }
        }
        // count_page is stored even when the list is empty, so the next request sends the server's
        // latest value.
        count_page = data.getCount_page();
        if (data.getList() != null && data.getList().size() > 0) {
            // A page-1 answer replaces the whole list and makes its first item the article that
            // the timers and comments act on.
            if (page == 1) {
                videoListBean.clear();
                article_id_dao = data.getList().get(0).getArticle_id();
            }
            for (int i = 0; i < data.getList().size(); i++) {
                // Each item becomes a player entry built from its video URL and id, with the
                // cover, a censor status of "success", and the full item attached.
                LittleMineVideoInfo.VideoListBean vv = new LittleMineVideoInfo.VideoListBean(data.getList().get(i).getVideo_url(), data.getList().get(i).getVideo_id());
                vv.setCensorStatus("success");
                vv.setCoverUrl(data.getList().get(i).getCover_url());
                vv.setItem(data.getList().get(i));
                videoListBean.add(vv);
            }

            // The whole collected list is passed each time, so after page 3 the player gets the
            // items of pages 1 to 3.
            videoPlayView.refreshVideoList1(videoListBean);
        }
    }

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

    @Override
    protected void onStop() {
        super.onStop();
        videoPlayView.onStop();
    }

    @Override
    protected void onDestroy() {
        videoPlayView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void loadZanData(String message) {

    }

    @Override
    public void loadCommentData(String message) {
        ToastUtils.show(mContext, message);
        int uu = Integer.valueOf(msg_num);
        videoPlayView.refreshMsgNum(String.valueOf(uu + 1), article_id_dao);

    }

    @Override
    public void loadDelPingData(String message) {
        ToastUtils.show(mContext, message);
        int uu = Integer.valueOf(msg_num);
        videoPlayView.refreshMsgNum(String.valueOf(uu - 1), article_id_dao);
    }

    @Override
    public void loadZanPingData(String message) {
        ToastUtils.show(mContext, message);
    }

    @Override
    public void loadGuanData(String message) {

    }

    @Override
    public void loadCangData(String message) {

    }

    @Override
    public void loadMsgListData(MegaphoneCommentListBean data, String message) {
        if (page_msg == 1) {
            dialogVideoListComment = new DialogVideoListComment(mContext);
            dialogVideoListComment.show();
            dialogVideoListComment.setListData(data.getList(), msg_num);
            dialogVideoListComment.setOnItemButtonClick(new DialogVideoListComment.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(String content, View view) {
                    dialogVideoListComment.dismiss();
                    try {
                        mVm.submitComment(user_id, article_id_dao, content);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMoreClick() {
                    page_msg++;
                    try {
                        mVm.getMsgListByHuifu(user_id, article_id_dao, String.valueOf(page_msg));
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onButtonZanMsgClick(MegaphoneCommentListBean.InfoData data, View view) {
                    dialogVideoListComment.dismiss();
                    try {
                        mVm.getZanPing(user_id, data.getComment_id(), data.getUser_id());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onButtonHuifuClick(MegaphoneCommentListBean.InfoData data, View view) {
                    final DialogComment dialogComment = new DialogComment(mContext);
                    dialogComment.show();
                    dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                        @Override
                        public void onButtonClickYes(String text, View view) {
                            dialogVideoListComment.dismiss();
                            dialogComment.dismiss();
                            if (TextUtils.isEmpty(text)) {
                                ToastUtils.show(mContext, "评论内容不能为空");
                            } else {
                                try {
                                    mVm.submitCommentByHuifu(user_id, article_id_dao, text, data.getComment_id(), data.getUser_id());
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onButtonHuifuByHuifuClick(MegaphoneCommentListBean.InfoData data, MegaphoneCommentListBean.InfoData data1, View view) {
                    final DialogComment dialogComment = new DialogComment(mContext);
                    dialogComment.show();
                    dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                        @Override
                        public void onButtonClickYes(String text, View view) {
                            dialogVideoListComment.dismiss();
                            dialogComment.dismiss();
                            if (TextUtils.isEmpty(text)) {
                                ToastUtils.show(mContext, "评论内容不能为空");
                            } else {
                                try {
                                    mVm.submitCommentByHuifuByHuifu(user_id, article_id_dao, text, data.getComment_id(), data1.getUser_id());
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onButtonHuifuMoreClick(MegaphoneCommentListBean.InfoData data, View view) {
                    dialogVideoListComment.dismiss();
                    Intent intent = new Intent(mContext, ImageTextDetailsMsgMoreListActivity.class);
                    intent.putExtra("comment_id", data.getComment_id());
                    intent.putExtra("article_id", article_id_dao);

                    startActivity(intent);
                }

                @Override
                public void onButtonDesClick(final MegaphoneCommentListBean.InfoData data, View view) {
                    if (user_id.equals(data.getUser_id())) {
                        final DialogImageTextDetailsHuifu dialog = new DialogImageTextDetailsHuifu(mContext);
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
                                // Deleting closes both dialogs before the request; loadDelPingData
                                // then updates the count.
                                dialog.dismiss();
                                dialogVideoListComment.dismiss();
                                try {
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
                    // Opening an author's profile closes the comment dialog first.
                    dialogVideoListComment.dismiss();
                    Intent intent = new Intent(mContext, UserHomePageActivity.class);
                    intent.putExtra("_user_id", data.getUser_id());
                    startActivity(intent);
                }
            });
        } else {
            dialogVideoListComment.setListDataMore(data.getList());
        }
    }

    /**
     * The server's answer to a timer report. It restarts the 15-second cycle and shows the gain,
     * e.g. num 10 shows "+10". The label is hidden again when the fade ends. An answer that arrives
     * once the screen is finishing, such as the one to an exit path's partial report, starts no
     * new cycle.
     */
    @Override
    public void loadDaojishiData(DaojishiBean data, String message) {
        if (isFinishing()) return;
        tv_goto.setCountdownTime(15);
        tv_goto.startCountDown();

        tv_dao_num.setText("+" + data.getInfo().getNum());

        tv_dao_num.setVisibility(View.VISIBLE);
        // The fade is loaded again for each answer, so a new gain restarts it from the beginning.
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

    @Override
    public void loadNoLikeData(String message) {
        // After the server accepts the choice, the broadcast on this action lets any receiver
        // registered for it reload.
        ToastUtils.show(mContext, message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
    }

    @Override
    public void loadShopData(PreferredStoreMyShopBean data, String message) {
        if (data.getList() != null && data.getList().size() > 0) {
            final DialogImageTextDetailsShop dialog = new DialogImageTextDetailsShop(mContext);
            dialog.show();
            dialog.setListData(data.getList());
            dialog.setOnItemButtonClick(new DialogImageTextDetailsShop.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(PreferredStoreBean.ListData data, View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, PreferredGoodsDetailsActivity.class);
                    intent.putExtra("goods_id", data.getGoods_id());
                    intent.putExtra("fx_user_id", fx_user_id);
                    intent.putExtra("from_yellow_car", true);

                    startActivity(intent);
                }
            });
        } else {
            ToastUtils.show(mContext, "暂无数据");
        }
    }

}
