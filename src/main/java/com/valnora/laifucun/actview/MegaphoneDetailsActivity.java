/*
 * Shows one megaphone post, found through the article_id intent extra, with its photo grid and a
 * paged comment list, and lets the viewer open the author's page, comment, toggle zan, share or
 * delete it. Requests go through MegaphoneDetailsVM, and results come back through the
 * IMegaphoneDetailsView callbacks below. loadDetailsData stores the post in item and then requests
 * comment page 1. The page field is shared by refresh, load-more and the comment callback, so
 * loadListData can tell whether to replace the list or append to it. Successful zan, comment and
 * delete calls broadcast the com.valnora.laifucun.updata.megaphone action.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.MegaphoneImgListAdapter;
import com.valnora.laifucun.adapter.MegaphoneMsgListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.MegaphoneDetailsBean;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IMegaphoneDetailsView;
import com.valnora.laifucun.viewmodel.MegaphoneDetailsVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogComment;
import com.valnora.laifucun.widget.DialogShare;
import com.valnora.laifucun.widget.MyDialogTwo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.valnora.laifucun.actview
 */
public class MegaphoneDetailsActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,IMegaphoneDetailsView {

    SwipeRefreshLayout swipeRefreshLayout;
    CircleImageView iv_header;
    TextView tv_name,tv_time,tv_zan,tv_msg,tv_content1,tv_del;
    RecyclerView recyclerView,recyclerView_msg;
    LinearLayout ll_zan,ll_msg;
    ImageView iv_zan;
    /**
     * Created in initData. Every request goes through it, and its answers arrive in the load*
     * methods of this activity.
     */
    MegaphoneDetailsVM mVm;
    MegaphoneImgListAdapter adapter;
    MegaphoneMsgListAdapter adapter_msg;
    /**
     * Read in initData and used only for the first details request and for a refresh made before
     * the details have arrived; afterwards item's article_id is used.
     */
    String article_id;
    /**
     * Assigned only in loadDetailsData. Every click, refresh and load-more handler reads it, so
     * most of them rely on the details having arrived first.
     */
    MegaphoneListBean.InfoData item;

    /**
     * 1-based comment page. Refresh and a new comment reset it to 1 and load-more increments it;
     * loadListData replaces the list when it is 1 and appends otherwise.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_megaphone_details);

        setTitle("详情");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("分享");
        mHeadRightText.setOnClickListener(this);

        // Needs mVm and article_id to be set by initData before this line runs; the answer arrives
        // in loadDetailsData.
        try {
            mVm.getDetails(user_id,article_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        iv_header = (CircleImageView) findViewById(R.id.iv_header);
        iv_header.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_zan = (TextView) findViewById(R.id.tv_zan);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        tv_content1 = (TextView) findViewById(R.id.tv_content1);
        tv_del = (TextView) findViewById(R.id.tv_del);
        tv_del.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView_msg = (RecyclerView) findViewById(R.id.recyclerView_msg);
        ll_msg = (LinearLayout) findViewById(R.id.ll_msg);
        ll_msg.setOnClickListener(this);
        ll_zan = (LinearLayout) findViewById(R.id.ll_zan);
        ll_zan.setOnClickListener(this);
        iv_zan = (ImageView) findViewById(R.id.iv_zan);
    }

    @Override
    protected void initData() {
        super.initData();
        article_id = getIntent().getStringExtra("article_id");

        mVm = new MegaphoneDetailsVM(mContext, this);

        // Photos are laid out in a three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL,false));
        adapter = new MegaphoneImgListAdapter(R.layout.item_megaphone_img_list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Wraps each photo path of the post in an Image, so the previewer gets the whole
                // set, with the tapped position passed as the page extra.
                List<Image> mSelectedImages = new ArrayList<>();
                // item is non-null here because the photo adapter is only filled in
                // loadDetailsData, after item is assigned.
                for (int i=0;i<item.getPhoto().size();i++){
                    Image image = new Image();
                    image.setPath(item.getPhoto().get(i));
                    mSelectedImages.add(image);
                }
                //点击查看大图
                Intent previewIntent = new Intent(mContext, PreviewImageActivity.class);
                // The cast holds at run time because mSelectedImages is created as an ArrayList.
                previewIntent.putParcelableArrayListExtra("preview_images", (ArrayList<? extends Parcelable>) mSelectedImages);
                previewIntent.putExtra("page", position);
                mContext.startActivity(previewIntent);
            }
        });

        // Comments use a single-column grid whose load-more footer is bound to recyclerView_msg.
        recyclerView_msg.setLayoutManager(new GridLayoutManager(mContext,1,GridLayoutManager.VERTICAL,false));
        adapter_msg = new MegaphoneMsgListAdapter(R.layout.item_megaphone_msg);
        recyclerView_msg.setAdapter(adapter_msg);
        adapter_msg.setLoadMoreView(new CustomLoadMoreView());
        adapter_msg.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // page is advanced before the request, so loadListData sees a value above 1
                    // and appends.
                    page++;
                    mVm.getList(user_id,item.getArticle_id(),String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        },recyclerView_msg);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every case except default stops while item is null, since each one reads the post's ids,
        // face or counts.
        switch (v.getId()){
            case R.id.iv_header:
                if(item == null){
                    break;
                }
                Intent intent_hp = new Intent(mContext, UserHomePageActivity.class);
                intent_hp.putExtra("_user_id",item.getUser_id());
                startActivity(intent_hp);
                break;
            case R.id.ll_msg:
                if(item == null){
                    break;
                }
                final DialogComment dialogComment = new DialogComment(mContext);
                dialogComment.show();
                dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(String comment, View view) {
                        dialogComment.dismiss();
                        // The dialog closes before the check, so an empty comment only shows a
                        // toast and the dialog must be opened again.
                        if(TextUtils.isEmpty(comment)){
                            ToastUtils.show(mContext,"评论内容不能为空");
                        }else{
                            try {
                                mVm.submitComment(user_id,item.getArticle_id(),comment);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.ll_zan:
                if(item == null){
                    break;
                }
                try {
                    // Nothing on screen changes until loadZanData runs, which then flips the local
                    // state.
                    mVm.getZan(user_id,item.getArticle_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.text_right://分享
                if(item == null){
                    break;
                }
                // The share link appends the web page path to URL_BASE, with the post's article_id
                // as id and the current user_id as pid. For example, article_id 42 and user_id 7
                // end in loudDetail?id=42&pid=7.
                String url = URLConstant.URL_BASE+"laifu/index.html?#/pages/pagesC/loudspeakers/loudDetail?id="+item.getArticle_id()+"&pid="+user_id;
                // The share dialog opens only after the author's face has loaded as a bitmap; no
                // failure callback is overridden, so a failed load opens no dialog.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getFace())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Glide decodes the face as a Bitmap, taking the first frame of an
                                // animated image.
                                Bitmap bm = resource;
                                // The thumbnail is kept in the bp field so that the dialog's
                                // button callbacks can pass it on to WxShareUtils.
                                bp = BitmapUtil.createBitmapThumbnail(bm,true);

                                final DialogShare dShsre = new DialogShare(mContext);
                                dShsre.show();
                                dShsre.setTitle("分享");
                                dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                                    @Override
                                    public void onButtonClickWxFriend(View view) {
                                        // Both buttons share the same url, nickname, details and
                                        // thumbnail. The friend button passes 1 as the last
                                        // argument and the other button passes 2.
                                        WxShareUtils.shareWeb(mContext,"YOUR_WECHAT_APP_ID",url,item.getNickname(),item.getDetails(),bp,1);
                                        dShsre.dismiss();
                                    }

                                    @Override
                                    public void onButtonClickWxCir(View view) {
                                        WxShareUtils.shareWeb(mContext,"YOUR_WECHAT_APP_ID",url,item.getNickname(),item.getDetails(),bp,2);
                                        dShsre.dismiss();
                                    }
                                });
                            }
                        });
                break;
            case R.id.tv_del:
                if(item == null){
                    break;
                }
                final MyDialogTwo myDialog = new MyDialogTwo(mContext,"提示","确定要删除该大喇叭？");
                myDialog.show();
                myDialog.setBtnText("取消","确定");
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void clickYes() {
                        myDialog.dismiss();
                        try {
                            // On success, loadDelData broadcasts the update and closes this
                            // screen.
                            mVm.getDel(user_id,item.getArticle_id());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Refresh restarts at page 1. If the details never arrived, it asks for them again
            // instead, and their callback then fetches comment page 1.
            page = 1;
            if(item == null){
                mVm.getDetails(user_id,article_id);
                return;
            }
            mVm.getList(user_id,item.getArticle_id(),String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadDetailsData(MegaphoneDetailsBean data, String msg) {
        item = data.getInfo();
        Glide.with(mContext).load(item.getFace()).into(iv_header);
        tv_name.setText(item.getNickname());
        tv_time.setText(item.getCreate_time());
        tv_zan.setText(item.getZan_count());
        tv_msg.setText(item.getPing_count());
        tv_content1.setText(item.getDetails());
        // The delete view is shown only when is_shan equals "1"; any other value, null included,
        // hides it.
        if("1".equals(item.getIs_shan())){
            tv_del.setVisibility(View.VISIBLE);
        }else{
            tv_del.setVisibility(View.GONE);
        }

        // A null or empty photo list hides the grid and leaves the adapter's earlier contents in
        // place.
        if(item.getPhoto()!=null && item.getPhoto().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(item.getPhoto());
        }else{
            recyclerView.setVisibility(View.GONE);
        }

        // The zan icon uses the pressed drawable only when is_zan equals "1".
        if("1".equals(item.getIs_zan())){
            iv_zan.setBackgroundResource(R.drawable.icon_news_zan_press);
        }else{
            iv_zan.setBackgroundResource(R.drawable.icon_news_zan);
        }

        try {
            // Chains the first comment request. page is 1 here on the first load and after a
            // refresh.
            mVm.getList(user_id,item.getArticle_id(),String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(MegaphoneCommentListBean data, String msg) {
        // Stops the refresh spinner for every result, whether it came from a refresh, a first load
        // or load-more.
        swipeRefreshLayout.setRefreshing(false);
        if(data.getList()!=null && data.getList().size()>0){
            // Page 1 replaces the adapter data and shows the container again; later pages are
            // appended one item at a time.
            if(page == 1){
                adapter_msg.setNewData(data.getList());
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }else{
                for (int i=0;i<data.getList().size();i++){
                    adapter_msg.addData(data.getList().get(i));
                }
            }
            adapter_msg.loadMoreComplete();
        }else{
            // A null or empty result ends load-more. On page 1 it also hides the whole swipe
            // container and hands that same list to the adapter, so a post with no comments ends
            // with the container GONE. An empty later page only stops load-more.
            if(page == 1){
                swipeRefreshLayout.setVisibility(View.GONE);
                adapter_msg.setNewData(data.getList());
            }
            adapter_msg.loadMoreEnd();
        }
    }

    @Override
    public void loadDelData(String msg) {
        ToastUtils.show(mContext,msg);
        // Broadcasts the update before finishing, then closes the details screen because the post
        // is gone.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        finish();
    }

    @Override
    public void loadZanData(String msg) {
        ToastUtils.show(mContext,msg);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        // Toggles the local state instead of reloading: is_zan "1" becomes "0" and the count drops
        // by one, while any other value becomes "1" and the count rises. For example, "5" with
        // is_zan "0" becomes "6". Integer.valueOf throws NumberFormatException for a null or
        // non-numeric count.
        int num;
        if("1".equals(item.getIs_zan())){
            item.setIs_zan("0");
            num = Integer.valueOf(item.getZan_count());
            num = num-1;
            item.setZan_count(String.valueOf(num));
        }else{
            item.setIs_zan("1");
            num = Integer.valueOf(item.getZan_count());
            num = num+1;
            item.setZan_count(String.valueOf(num));
        }

        // The icon is set after the flip, so it shows the new state.
        if("1".equals(item.getIs_zan())){
            iv_zan.setBackgroundResource(R.drawable.icon_news_zan_press);
        }else{
            iv_zan.setBackgroundResource(R.drawable.icon_news_zan);
        }
        tv_zan.setText(item.getZan_count());
    }

    @Override
    public void loadCommentData(String msg) {
        ToastUtils.show(mContext,msg);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");
        try {
            // Reloads comment page 1 so the new comment is listed, then raises ping_count locally
            // by one, for example from "3" to "4", without asking for the details again.
            page = 1;
            mVm.getList(user_id,item.getArticle_id(),String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }

        int num = Integer.valueOf(item.getPing_count());
        num = num+1;
        item.setPing_count(String.valueOf(num));
        tv_msg.setText(item.getPing_count());
    }

    /**
     * Required by IMegaphoneDetailsView; this screen takes no action on it.
     */
    @Override
    public void loadZanPingData(String msg) {

    }

    /**
     * The last share thumbnail, written in the Glide callback in onClick and read by both share
     * buttons.
     */
    Bitmap bp;
}
