/*
 * Shows the user's paged list from ApplicantEntityInvitationVM, switching to a no-data text when
 * the first page is empty, and offers a profit screen from the header plus a share dialog from
 * iv_share. Paging works through the page field, which every request sets and loadListData reads
 * to choose between replacing and appending. Sharing fills the title, content, url and bp fields
 * in onClick, and the dialog's button callbacks read them later, so each share click overwrites
 * what the previous one stored. When no global face bitmap is held, the dialog is built only once
 * the image load ends.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ApplicantEntityInvitationListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ApplicantEntityInvitationListBean;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IApplicantEntityInvitationView;
import com.valnora.laifucun.viewmodel.ApplicantEntityInvitationVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogShare;

public class ApplicantEntityInvitationListActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, IApplicantEntityInvitationView {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView iv_share;
    ApplicantEntityInvitationListAdapter adapter;
    ApplicantEntityInvitationVM mVm;
    /**
     * Number of the last page requested; load-more moves it forward and refresh resets it to 1.
     */
    int page = 1;
    /**
     * Shown instead of the list when the first page has no rows; loadListData toggles both views
     * together.
     */
    TextView tv_nodata;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        iv_share = findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new ApplicantEntityInvitationVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ApplicantEntityInvitationListAdapter( R.layout.item_applicantentitiy_invitation_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page ++;
                    mVm.getList(user_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                    // Undoing the increment keeps page equal to the last page actually loaded:
                    // with page 2 shown and the request for 3 throwing, page goes back to 2, and
                    // loadMoreFail lets the user retry, which asks for 3 again.
                    page --;
                    adapter.loadMoreFail();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicantentity_invitation_list);
        setTitle("运营中心");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("区域收益");
        mHeadRightText.setOnClickListener(this);
        try {
            // Relies on initData having assigned mVm before this point, since that is the only
            // place it is set.
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.text_right:
                startActivity(new Intent(mContext, ApplicantEntityInvitationProfitListActivity.class));
                break;
            case R.id.iv_share:
                // The title comes from the stored "nickname" preference and is an empty string
                // when none is saved.
                title = (String)SharedPrefUtility.getParam(ApplicantEntityInvitationListActivity.this,"nickname","");
                content = "分享开通服务站";
                url = URLConstant.URL_BASE+"laifu/index.html?#/pages/pagesA/applyZhan/applyZhan";
                // Cleared before either branch runs, so until a new bitmap is assigned, bp holds
                // nothing from an earlier share.
                bp = null;
                // A globally held face bitmap is shared as is, with no thumbnail step, and the
                // dialog opens at once.
                if(MyGlobal.mYFaceBp != null){
                    bp = MyGlobal.mYFaceBp;
                    DialogShare dShsre = new DialogShare(mContext);
                    dShsre.show();
                    dShsre.setTitle("分享开通服务站");
                    dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick(){

                        @Override
                        public void onButtonClickWxFriend(View view) {
                            // The friend button passes 1 and the other button passes 2 as the last
                            // argument; otherwise both shares send the same url, title, content
                            // and bitmap.
                            WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID",url,title,content,bp,1);
                            dShsre.dismiss();
                        }

                        @Override
                        public void onButtonClickWxCir(View view) {
                            WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID",url,title,content,bp,2);
                            dShsre.dismiss();
                        }
                    });
                }else{
                    // If the image fails to load, the dialog still appears and shares without a
                    // picture.
                    String facePath = (String)SharedPrefUtility.getParam(ApplicantEntityInvitationListActivity.this,"face","");
                    Glide.with(mContext).asBitmap().load(facePath).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Glide decodes the face as a Bitmap, taking the first frame of an
                            // animated image.
                            Bitmap bm = resource;
                            // The thumbnail is what gets shared, and the dialog is built only
                            // after the load ends. It is not stored in MyGlobal.mYFaceBp, so every
                            // share without a cached bitmap loads the image again.
                            bp = bm == null ? null : BitmapUtil.createBitmapThumbnail(bm, true);
                            // Built inside the callback so the dialog's buttons see bp after it
                            // has been set; each click that reaches this path opens its own
                            // dialog.
                            DialogShare dShsre = new DialogShare(mContext);
                            dShsre.show();
                            dShsre.setTitle("分享开通服务站");
                            dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick(){

                                @Override
                                public void onButtonClickWxFriend(View view) {
                                    WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID",url,title,content,bp,1);
                                    dShsre.dismiss();
                                }

                                @Override
                                public void onButtonClickWxCir(View view) {
                                    WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID",url,title,content,bp,2);
                                    dShsre.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // Passing null reuses the dialog setup above, and the null check there
                            // keeps createBitmapThumbnail from being called.
                            onResourceReady(null, null);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            mVm.getList(user_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
            // A thrown request never reaches loadListData, so the spinner has to be stopped here
            // or it would keep spinning.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Every response stops the refresh spinner. An empty or missing page 1 hides the list and
     * shows tv_nodata, a non-empty page 1 does the reverse, and later pages only append without
     * touching either view.
     */
    @Override
    public void loadListData(ApplicantEntityInvitationListBean data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        if(null != data.getList() && data.getList().size() > 0){
            if(page == 1){
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else{
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else{
            if(page == 1){
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // Any empty or missing page ends load-more, while a full page keeps it enabled through
            // loadMoreComplete; with two full pages, the request for page 3 returning nothing ends
            // paging.
            adapter.loadMoreEnd();
        }
    }

    /**
     * Set in onClick just before the share dialog opens and read by its button callbacks, which
     * run later.
     */
    String title;
    String content;
    String url;
    /**
     * Bitmap handed to the share call: the global face bitmap, a thumbnail of the loaded face, or
     * null.
     */
    Bitmap bp = null;
}
