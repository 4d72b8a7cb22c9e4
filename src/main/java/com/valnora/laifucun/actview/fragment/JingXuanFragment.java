/*
 * Runs a full-screen, vertically paged video feed. The feed comes from one of eight server lists,
 * and mType picks which one. initData creates the VideoListVM, wires pull-to-refresh and load-more
 * to refreshList, sizes the player to the display, requests the first page and registers the
 * per-item button handlers. Each handler sends a request through the VM, and the VM answers
 * through the IVideoListView load* callbacks below, which show dialogs or toasts and push counts
 * back into the player. page, count_page, page_msg, msg_num and article_id_dao carry state from
 * each request to its result, and the lifecycle methods forward to the player.
 */
package com.valnora.laifucun.actview.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.ImageTextDetailsAddrsListActivity;
import com.valnora.laifucun.actview.ImageTextDetailsHuatiListActivity;
import com.valnora.laifucun.actview.ImageTextDetailsMsgMoreListActivity;
import com.valnora.laifucun.actview.MegaphoneReportActivity;
import com.valnora.laifucun.actview.PreferredGoodsDetailsActivity;
import com.valnora.laifucun.actview.UserHomePageActivity;
import com.valnora.laifucun.actview.VillageOtherDetailsActivity;
import com.valnora.laifucun.aliyunvideo.net.data.LittleMineVideoInfo;
import com.valnora.laifucun.aliyunvideo.view.video.AlivcVideoPlayViewNew;
import com.valnora.laifucun.aliyunvideo.view.video.videolist.AlivcVideoListView;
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
import com.valnora.laifucun.widget.DialogComment;
import com.valnora.laifucun.widget.DialogImageTextDetailsHuifu;
import com.valnora.laifucun.widget.DialogImageTextDetailsNoLike;
import com.valnora.laifucun.widget.DialogImageTextDetailsShop;
import com.valnora.laifucun.widget.DialogShare;
import com.valnora.laifucun.widget.DialogVideoListComment;

import java.util.ArrayList;

/**
 * Acts as the IVideoListView for its own VideoListVM, so every server response for this screen
 * comes back through the load* methods of this class.
 */
public class JingXuanFragment extends LazyLoadFragment implements View.OnClickListener, IVideoListView {

    /**
     * Holds both the player and the list. It is assigned in initView, and every list update,
     * comment count and play state goes through it.
     */
    private AlivcVideoPlayViewNew videoPlayView;
    Animation animation;//底部金额动画
    TextView tv_dao_num;//底部到账金额值
    /**
     * Created in initData, so no request can be made before initData has run.
     */
    VideoListVM mVm;
    /**
     * One-based page of the video list. A pull refresh resets it to 1 and a load-more increments
     * it, and loadListData replaces the feed only while it is 1.
     */
    int page = 1;
    /**
     * Page of the comment list. When it is 1, loadMsgListData opens a new comment dialog; any
     * higher value appends to the open dialog.
     */
    int page_msg = 1;
    DialogVideoListComment dialogVideoListComment;
    /**
     * Comment count of the article last opened through onMsgClick. loadCommentData and
     * loadDelPingData parse it with Integer.valueOf, so a non-numeric value throws
     * NumberFormatException there.
     */
    String msg_num = "0";
    /**
     * Read only by list type 8 in refreshList.
     */
    String his_id;
    /**
     * article_id_dao is the article that every comment-dialog action and count refresh uses. Only
     * a page-1 list load, onMsgClick and onDesClick set it.
     */
    String article_id_dao;
    /**
     * Paging value that the server returns with each list result. Types 1 to 4 send it back with
     * the next request, and a pull refresh resets it to "0".
     */
    String count_page = "0";
    /**
     * Thumbnail of the item being shared. Both WeChat buttons of the share dialog read it.
     */
    Bitmap bp;
    /**
     * Defaults to "1". refreshList switches on it, so a value outside 1 to 8 makes refresh and
     * load-more send nothing.
     */
    String mType = "1";//判断获取精选列表还是带参列表，1为「精选」，2为「话题」，3为「同城」，4为「附近」,5为"个人主页发布列表",6为"个人主页喜欢列表",7为"个人主页点赞列表",8为"话题，动态详情内容列表"
    String area_id;//地区id
    String article_id;//用户发布id
    String huati_id;//话题id
    /**
     * Sent only by list type 2.
     */
    String ad_code;
    String _user_id;//个人主页用户id
    /**
     * Set by onYellowCarClick and passed on when a goods item is picked in loadShopData.
     */
    String fx_user_id;//分享到小黄车的好友id

    /**
     * Accumulated feed. A page-1 result replaces its contents, later pages append, and the whole
     * list is handed to the player each time.
     */
    ArrayList<LittleMineVideoInfo.VideoListBean> videoListBean = new ArrayList<LittleMineVideoInfo.VideoListBean>();

    @Override
    protected void injectPresenter() {
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_jingxuan;
    }

    @Override
    protected void initView(View mView) {
        // initView runs before initData, which relies on this reference when it registers
        // listeners.
        videoPlayView = (AlivcVideoPlayViewNew) mView.findViewById(R.id.video_play_detail_view);
    }

    @Override
    protected void initData() throws NullPointerException {
        // context must be an Activity, because the display metrics below are read through a cast
        // to Activity.
        context = getActivity();
        // Passing this makes the fragment the receiver of every VM result.
        mVm = new VideoListVM(context, this);

        videoPlayView.setOnRefreshDataListener(new AlivcVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // Resetting page and count_page before the request makes loadListData clear the
                // old feed when the new first page arrives.
                page = 1;
                count_page = "0";
                refreshList();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the result is appended after the
                // items already shown.
                page++;
                refreshList();

            }
        });
        //将视频盒子布局宽高充满屏幕
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Full display size in pixels. On a 1080x2340 display, for example, the player is laid out
        // at 1080x2340.
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int h = metric.heightPixels;   // 屏幕高度（像素）
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, h);
        //将布局参数赋值给视频盒子
        videoPlayView.setLayoutParams(params);

        // First request of the feed, sent with page 1 and count_page "0".
        refreshList();

        videoPlayView.setItemBtnClick(new AlivcVideoPlayViewNew.OnItemBtnClick() {
            // Shared by the handlers below that open screens. Each handler builds a new Intent
            // before starting it.
            private Intent intent;

            @Override
            public void onShareClick(HomeNewTongchengListBean.InfoData data) {
                // Share link for the item, carrying the article id and the current user as pid.
                // For example, article 42 and user 7 give ...tuwen?id=42&pid=7.
                String url = URLConstant.URL_BASE + "laifu/index.html#/pages/pagesD/tuwen?id=" + data.getArticle_id() + "&pid=" + user_id;
                String ff = data.getPhoto();
                Log.e("test", "onShareClickurl" + url);
                Log.e("test", "onShareClickff" + ff);
                // The image loads asynchronously, and the share dialog is built only inside
                // onResourceReady. No dialog appears until the photo has loaded.
                Glide.with(context)
                        .asBitmap()
                        .load(ff)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Glide decodes the image as a Bitmap, taking the first frame of
                                // an animated image.
                                Bitmap bm = resource;
                                // Stored in the field so that both WeChat handlers below can use
                                // the same thumbnail.
                                bp = BitmapUtil.createBitmapThumbnail(bm, true);
                                DialogShare dShsre = new DialogShare(context);
                                dShsre.show();
                                dShsre.showJubao(true);
                                dShsre.setTitle("分享");
                                dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                                    @Override
                                    public void onButtonClickWxFriend(View view) {
                                        // Same call as the moments button below, except that the
                                        // last argument is 1 here and 2 there. After sharing,
                                        // getShareGx reports the share to the server, and an
                                        // HttpException is only logged.
                                        WxShareUtils.shareWeb(context, "YOUR_WX_APP_ID", url, data.getNickname(), "在来福村发布了一条动态，快来看看吧~", bp, 1);
                                        dShsre.dismiss();
                                        try {
                                            mVm.getShareGx(user_id, data.getArticle_id());
                                        } catch (HttpException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onButtonClickWxCir(View view) {
                                        WxShareUtils.shareWeb(context, "YOUR_WX_APP_ID", url, data.getNickname(), "在来福村发布了一条动态，快来看看吧~", bp, 2);
                                        dShsre.dismiss();
                                        try {
                                            mVm.getShareGx(user_id, data.getArticle_id());
                                        } catch (HttpException e) {
                                            e.printStackTrace();
                                        }
                                    }


                                });

                                // Report path: closes the share dialog and opens the
                                // dislike/report dialog for this item.
                                dShsre.setOnItemButtonJubaoClick(new DialogShare.OnItemJubaoButtonClick() {
                                    @Override
                                    public void onButtonJubao(View view) {
                                        dShsre.dismiss();
                                        DialogImageTextDetailsNoLike dialog = new DialogImageTextDetailsNoLike(context);
                                        dialog.show();
                                        dialog.setData(data.getNickname(), data.getName());
                                        dialog.setOnItemButtonClick(new DialogImageTextDetailsNoLike.OnItemButtonClick() {
                                            @Override
                                            public void onButtonClickYes(View view, String type) {
                                                dialog.dismiss();
                                                // Types 1 to 4 send geNoLike with the id that
                                                // matches the type: the author for 1, the topic for
                                                // 2, and the article for 3 and 4. The result arrives
                                                // in loadNoLikeData. Type 5 opens the report screen,
                                                // and any other value does nothing.
                                                switch(type){//1 用户，2 话题，3、4 动态内容，5 举报
                                                    case "1":{
                                                        try {
                                                            mVm.geNoLike(user_id, data.getUser_id(), "1");
                                                        } catch (HttpException e) {
                                                            e.printStackTrace();
                                                        }
                                                        break;
                                                    }
                                                    case "2":{
                                                        try {
                                                            mVm.geNoLike(user_id, data.getHuati_id(), "2");
                                                        } catch (HttpException e) {
                                                            e.printStackTrace();
                                                        }
                                                        break;
                                                    }
                                                    case "3": {
                                                        try {
                                                            mVm.geNoLike(user_id, data.getArticle_id(), "3");
                                                        } catch (HttpException e) {
                                                            e.printStackTrace();
                                                        }
                                                        break;
                                                    }
                                                    case "4": {
                                                        try {
                                                            mVm.geNoLike(user_id, data.getArticle_id(), "4");
                                                        } catch (HttpException e) {
                                                            e.printStackTrace();
                                                        }
                                                        break;
                                                    }
                                                    case "5": {
                                                        // The report screen receives both the article and
                                                        // its author.
                                                        Intent intent = new Intent(context, MegaphoneReportActivity.class);
                                                        intent.putExtra("article_id", data.getArticle_id());
                                                        intent.putExtra("_user_id", data.getUser_id());
                                                        context.startActivity(intent);
                                                        break;
                                                    }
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
            public void onHeaerClick(HomeNewTongchengListBean.InfoData data) {
                intent = new Intent(context, UserHomePageActivity.class);
                intent.putExtra("_user_id", data.getUser_id());
                startActivity(intent);
            }

            @Override
            public void onGuanClick(HomeNewTongchengListBean.InfoData data) {
                try {
                    // Follows the item's author. loadGuanData is empty, so the result changes
                    // nothing on screen.
                    mVm.getUserFollow(user_id, data.getUser_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZanClick(HomeNewTongchengListBean.InfoData data) {
                try {
                    // Likes the article. loadZanData is empty, so the player is not updated from
                    // the result.
                    mVm.getZan(user_id, data.getArticle_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCangClick(HomeNewTongchengListBean.InfoData data) {
                try {
                    // Collects the article. loadCangData is empty, so nothing changes on screen.
                    mVm.getCang(user_id, data.getArticle_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMsgClick(HomeNewTongchengListBean.InfoData data) {
                // Kept so the comment count can later be raised or lowered by one without another
                // request.
                msg_num = data.getPing_count();
                article_id_dao = data.getArticle_id();
                // Resetting to 1 makes loadMsgListData open a fresh dialog rather than append to
                // an old one.
                page_msg = 1;
                try {
                    // The dialog opened from this result submits comments for article_id_dao,
                    // which is set to data.getArticle_id() above. The comment count, the article
                    // and the first page are taken from data.
                    mVm.getMsgListByHuifu(user_id, data.getArticle_id(), String.valueOf(page_msg));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAddsClick(HomeNewTongchengListBean.InfoData data) {
                intent = new Intent(context, ImageTextDetailsAddrsListActivity.class); //动态的地点，相关列表
                intent.putExtra("adcode", data.getAdcode());
                intent.putExtra("article_id", data.getArticle_id());
                startActivity(intent);
            }

            @Override
            public void onPlayStopClick() {//点击暂停视频

            }

            @Override
            public void onPlayStartClick() {//点击开始播放视频

            }

            @Override
            public void onHuatiClick(HomeNewTongchengListBean.InfoData data) {
                intent = new Intent(context, ImageTextDetailsHuatiListActivity.class);
                intent.putExtra("_id", data.getHuati_id());
                intent.putExtra("article_id",data.getArticle_id());
                startActivity(intent);
            }

            @Override
            public void onDesClick(HomeNewTongchengListBean.InfoData data) {
                // Only retargets later comment actions at this article. No request is sent.
                article_id_dao = data.getArticle_id();
            }

            @Override
            public void onYellowCarClick(HomeNewTongchengListBean.InfoData data) {//点击黄色小车进行互动
                // Saved before the request because loadShopData, which runs later, needs it for
                // the goods screen.
                fx_user_id = data.getUser_id();//好友id
                try {
                    // The store list for this article arrives in loadShopData.
                    mVm.getShopData(user_id, data.getArticle_id());//动态id
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCunAddsClick(HomeNewTongchengListBean.InfoData data) {
                Intent intent = new Intent(context, VillageOtherDetailsActivity.class);//村详情
                intent.putExtra("cun_id", data.getCun_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the list request for the current mType with the current page. Types 1 to 4 also send
     * count_page and the article id, types 5 to 7 send the profile owner _user_id instead of the
     * viewer, and type 8 sends his_id. An HttpException is only logged, so loadListData is not
     * called for that attempt.
     */
    private void refreshList() {
        try {
            switch (mType){
                case "1":{//精选视频列表

                    mVm.getVideoListJingXuan(user_id, String.valueOf(page), count_page);
                    break;
                }
                case "2":{//话题列表
                    mVm.getVideoListById(user_id, String.valueOf(page), count_page, article_id, huati_id, ad_code, "", "");
                    break;
                }
                case "3":{//同城列表
                    // Same call as the topic list, but with the topic and ad code empty and "1" in
                    // the seventh argument.
                    mVm.getVideoListById(user_id, String.valueOf(page), count_page, article_id, "", "", "1", "");
                    break;
                }
                case "4":{//附近列表
                    // Only area_id is filled among the filter arguments.
                    mVm.getVideoListById(user_id, String.valueOf(page), count_page, article_id, "", "", "", area_id);
                    break;
                }
                case "5":{//个人主页发布列表
                    mVm.getVideoListByUserHomeDongtai(_user_id, String.valueOf(page), article_id);
                    break;
                }
                case "6":{//个人主页喜欢列表
                    // Types 6 and 7 make the same call and differ only in which of the last two
                    // flags is "1".
                    mVm.getVideoListByUserHomeCangZan(_user_id, String.valueOf(page), article_id, "1", "");
                    break;
                }
                case "7":{//个人主页点赞列表
                    mVm.getVideoListByUserHomeCangZan(_user_id, String.valueOf(page), article_id, "", "1");
                    break;
                }
                case "8":{//话题个人信息动态内容列表
                    mVm.getVideoListByContentRanking(user_id, String.valueOf(page),article_id,his_id);
                    break;
                }
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onClick(View v) {
        // No view ids are handled, so a click routed here does nothing.
        switch (v.getId()) {

        }
    }

    @Override
    public void loadListData(HomeNewTongchengListBean data, String message) {
        // Stored even when the page is empty, so the next request carries the latest server value.
        count_page = data.getCount_page();
        // A null or empty list leaves the feed untouched. For example, a load-more past the last
        // page adds nothing.
        if(data.getList()!=null&&data.getList().size()>0){
            if(page ==1){
                videoListBean.clear();
                // The first item of a fresh feed becomes the default target of the comment dialog.
                article_id_dao = data.getList().get(0).getArticle_id();
            }
            for (int i = 0; i < data.getList().size(); i++) {
                // Wraps each server item for the player with its video URL and id and its cover,
                // and keeps the full item so the button handlers get it back. The censor status is
                // set to "success" for every item.
                LittleMineVideoInfo.VideoListBean vv = new LittleMineVideoInfo.VideoListBean(data.getList().get(i).getVideo_url(), data.getList().get(i).getVideo_id());
                vv.setCensorStatus("success");
                vv.setCoverUrl(data.getList().get(i).getCover_url());
                vv.setItem(data.getList().get(i));
                videoListBean.add(vv);
            }

            // The whole accumulated list is handed over, not just the new page.
            videoPlayView.refreshVideoList1(videoListBean);
        }
    }

    @Override
    public void loadZanData(String message) {

    }

    @Override
    public void loadCommentData(String message) {
        // Runs after a submitComment succeeds.
        ToastUtils.show(context,message);
        // The shown count becomes the stored count plus one, so "12" becomes "13", for
        // article_id_dao. msg_num itself keeps its old value.
        int uu = Integer.valueOf(msg_num);
        uu++;
        videoPlayView.refreshMsgNum(String.valueOf(uu),article_id_dao);
    }

    @Override
    public void loadGuanData(String message) {

    }

    @Override
    public void loadCangData(String message) {

    }

    @Override
    public void loadMsgListData(MegaphoneCommentListBean data, String message) {
        // The first page builds a new dialog each time. Later pages are appended to the dialog
        // created here.
        if (page_msg == 1) {
            dialogVideoListComment = new DialogVideoListComment(context);
            dialogVideoListComment.show();
            // msg_num is shown as the total, since the comment page does not supply a count.
            dialogVideoListComment.setListData(data.getList(), msg_num);
            dialogVideoListComment.setOnItemButtonClick(new DialogVideoListComment.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(String content, View view) {
                    // The dialog closes before the request. After a successful post,
                    // loadCommentData raises the count.
                    dialogVideoListComment.dismiss();
                    try {
                        mVm.submitComment(user_id, article_id_dao, content); //提交评论
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMoreClick() {
                    // Advancing page_msg sends the next result to the else branch below, which
                    // appends to this dialog.
                    page_msg++;
                    try {
                        mVm.getMsgListByHuifu(user_id, article_id_dao, String.valueOf(page_msg));
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onButtonDesClick(MegaphoneCommentListBean.InfoData data, View view) {//长按删除评论
                    // Copy and delete are offered only for the user's own comments. A long press
                    // on anyone else's comment does nothing.
                    if (user_id.equals(data.getUser_id())) {//只能删除自身的评论
                        DialogImageTextDetailsHuifu dialog = new DialogImageTextDetailsHuifu(context);
                        dialog.show();
                        dialog.setOnItemButtonClick(new DialogImageTextDetailsHuifu.OnItemButtonClick() {
                            @Override
                            public void onButtonClickFuzhi(View view) {//复制
                                ClipboardManager cm = (ClipboardManager) context
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                // Puts the comment text on the system clipboard.
                                cm.setText(data.getContent());//将评论内容保存到剪切板，达到复制文字的功能
                                ToastUtils.show(context, "复制成功");
                                dialog.dismiss();

                            }

                            @Override
                            public void onButtonClickDel(View view) {
                                dialog.dismiss();
                                // Both dialogs close before the delete request. On success,
                                // loadDelPingData lowers the shown count by one.
                                dialogVideoListComment.dismiss();
                                try {
                                    mVm.getDelPing(user_id, data.getComment_id()); //获取删除评论接口
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                            }
                        });


                    }
                }

                @Override
                public void onButtonHeaderClick(MegaphoneCommentListBean.InfoData data, View view) {//点击评论人的头像
                    dialogVideoListComment.dismiss();
                    Intent intent = new Intent(context, UserHomePageActivity.class);
                    intent.putExtra("_user_id", data.getUser_id());
                    startActivity(intent);
                }

                @Override
                public void onButtonHuifuClick(MegaphoneCommentListBean.InfoData data, View view) {//点击评论人的回复
                    DialogComment dialogComment = new DialogComment(context);
                    dialogComment.show();
                    dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                        @Override
                        public void onButtonClickYes(String content, View view) {
                            // Both dialogs close before the empty check, so an empty reply shows
                            // the toast with no dialog left open.
                            dialogVideoListComment.dismiss();
                            dialogComment.dismiss();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.show(context, "评论内容不能为空");
                            } else {
                                try {
                                    // Reply to a top-level comment. It sends the comment's id and
                                    // names the comment's author as the user being answered.
                                    mVm.submitCommentByHuifu(user_id, article_id_dao, content, data.getComment_id(), data.getUser_id());  //提交评论的回复
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onButtonHuifuByHuifuClick(MegaphoneCommentListBean.InfoData data, MegaphoneCommentListBean.InfoData data1, View view) {//点击评论人的回复的回复
                    DialogComment dialogComment = new DialogComment(context);
                    dialogComment.show();
                    dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                        @Override
                        public void onButtonClickYes(String content, View view) {
                            dialogVideoListComment.dismiss();
                            dialogComment.dismiss();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.show(context, "评论内容不能为空");
                            } else {
                                try {
                                    // Reply to a reply. The parent comment's id is sent, but the
                                    // user answered is the author of the nested reply data1.
                                    mVm.submitCommentByHuifuByHuifu(user_id, article_id_dao, content, data.getComment_id(), data1.getUser_id()); //提交评论中回复的回复
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onButtonHuifuMoreClick(MegaphoneCommentListBean.InfoData data, View view) {//点击查看评论的更多回复
                    dialogVideoListComment.dismiss();
                    // Opens the full reply list of one comment in the current article.
                    Intent intent = new Intent(context, ImageTextDetailsMsgMoreListActivity.class);
                    intent.putExtra("comment_id", data.getComment_id());
                    intent.putExtra("article_id", article_id_dao);
                    startActivity(intent);


                }

                @Override
                public void onButtonZanMsgClick(MegaphoneCommentListBean.InfoData data, View view) {
                    dialogVideoListComment.dismiss();
                    try {
                        // Likes a comment. loadZanPingData only shows the server message.
                        mVm.getZanPing(user_id, data.getComment_id(), data.getUser_id());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }

                }


            });
        }else{
            // This branch assumes a dialog was created by an earlier page-1 result.
            dialogVideoListComment.setListDataMore(data.getList());
        }
    }

    @Override
    public void loadDaojishiData(DaojishiBean data, String message) {

    }

    @Override
    public void loadNoLikeData(String message) {
        ToastUtils.show(context,message);
        BroadcastManager.getInstance(context).sendBroadcast("com.valnora.laifucun.updata.megaphone");
    }

    @Override
    public void loadShopData(PreferredStoreMyShopBean data, String message) {
        // The store dialog opens only for a non-empty list. A null or empty list shows "暂无数据"
        // instead.
        if(data.getList()!=null&&data.getList().size()>0){
            DialogImageTextDetailsShop dialog = new DialogImageTextDetailsShop(context);
            dialog.show();
            dialog.setListData(data.getList());
            dialog.setOnItemButtonClick(new DialogImageTextDetailsShop.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(PreferredStoreBean.ListData data, View view) {
                    dialog.dismiss();
                    // The goods screen receives the goods id, the friend saved by
                    // onYellowCarClick, and a flag marking the yellow-car entry.
                    Intent intent = new Intent(context, PreferredGoodsDetailsActivity.class);
                    intent.putExtra("goods_id", data.getGoods_id());
                    intent.putExtra("fx_user_id", fx_user_id);
                    intent.putExtra("from_yellow_car", true);//来自小黄车
                    startActivity(intent);
                }
            });
        }else{
            ToastUtils.show(context,"暂无数据");
        }

    }

    @Override
    public void loadDelPingData(String message) {
        ToastUtils.show(context,message);
        // The shown count becomes the stored count minus one, so "12" becomes "11", for
        // article_id_dao. msg_num is not changed.
        int uu = Integer.valueOf(msg_num);
        uu--;
        videoPlayView.refreshMsgNum(String.valueOf(uu),article_id_dao);

    }

    @Override
    public void loadZanPingData(String message) {
        ToastUtils.show(context,message);
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete(String message) {

    }

    @Override
    public void loadFailure(String message) {

    }

    @Override
    public void loadFailureDialog(String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置当前页面
     */
    public void setDangQian(boolean isDangQian) {
        // Does nothing before initView has set the player. Otherwise it tells the player whether
        // this page is current, resumes playback when it is and pauses when it is not.
        if (videoPlayView != null) {
            videoPlayView.setIsDangQian(isDangQian);
            if(isDangQian){
                if (videoPlayView != null) {
                    videoPlayView.onResume();
                }
            }else{
                if (videoPlayView != null) {
                    videoPlayView.onPause();
                }
            }
        }

    }


    @Override
    public void onPause() {
        // The player is paused before the fragment's own pause runs.
        if (videoPlayView != null) {
            videoPlayView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (videoPlayView != null) {
            // Stops the player before the fragment's own stop.
            videoPlayView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (videoPlayView != null) {
            // Releases the player before the fragment's own teardown.
            videoPlayView.onDestroy();
        }
        super.onDestroy();

    }
}
