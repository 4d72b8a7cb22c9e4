/*
 * Shows the comments of one article in a pull-to-refresh, paged list and lets the user post a new
 * comment. The article id comes from the intent, and every request sends it with user_id and a
 * page number to the view model. The view model reports back through the list-complete,
 * submit-complete and failure callbacks. The shared page counter decides whether a result replaces
 * the list or is appended: refresh and a successful post reset it to 1, load-more raises it, and a
 * failed load-more lowers it again. The user's saved avatar is shown beside the reply bar.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.NewsDetailsCommentAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.NewsDetailsCommentListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.INewsDetailsCommentListView;
import com.valnora.laifucun.viewmodel.NewsDetailsCommentListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogComment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 新闻详情评论列表
 */
public class NewsDetailsCommentListActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, INewsDetailsCommentListView {
    NewsDetailsCommentListVM mVm;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    NewsDetailsCommentAdapter adapter;
    LinearLayout china_rands_huifu;
    /**
     * Number of the page last requested, starting at 1. loadNewsDetailsCommentListComplete reads
     * it to choose between replacing and appending, so it must be set before each request is sent.
     */
    int page = 1;
    String article_id;
    CircleImageView civ_myheader;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        china_rands_huifu = findViewById(R.id.china_rands_huifu);
        china_rands_huifu.setOnClickListener(this);
        civ_myheader = findViewById(R.id.civ_myheader);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    TextView tv_nodata;

    @Override
    protected void initData() {
        super.initData();
        // Avatar URL saved in shared preferences, or an empty string when none was saved.
        String face = (String) SharedPrefUtility.getParam(this, "face", "");
        Glide.with(mContext).load(face).into(civ_myheader);
        mVm = new NewsDetailsCommentListVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsDetailsCommentAdapter(R.layout.item_news_details_comment);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls this when the list is scrolled near its end. page is raised before the
        // request so the reply is appended: after pages 1 and 2 have loaded, the next call asks
        // for "3".
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    page++;
                    mVm.getNewsDetailsCommentListData(user_id, article_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details_comment_list);
        setTitle("全部评论");
        article_id = getIntent().getStringExtra("article_id");
        // Loads page 1 at once. mVm is created in initData, so initData must already have run when
        // this line executes.
        try {
            mVm.getNewsDetailsCommentListData(user_id, article_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.china_rands_huifu) {
            // A new dialog is made on each tap. An empty comment only shows a toast; any other
            // text is submitted for this article, and the reply arrives in loadSubmitPingComplete.
            DialogComment dialogComment = new DialogComment(mContext);
            dialogComment.show();
            dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(String comment, View view) {
                    dialogComment.dismiss();
                    if (TextUtils.isEmpty(comment)) ToastUtils.show(mContext, "评论内容不能为空");
                    else {
                        try {
                            mVm.getNewsDetailsSubmitCommentData(user_id, article_id, comment);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        if (adapter.isLoading()) {
            // A later page is still being loaded; its result would be taken as page 1.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        try {
            // Resetting to 1 makes the next result replace the whole list instead of being added
            // after it.
            page = 1;
            mVm.getNewsDetailsCommentListData(user_id, article_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFailure(String message) {
        loadMoreFailed();
        super.loadFailure(message);
    }

    @Override
    public void loadFailureDialog(String message) {
        loadMoreFailed();
        super.loadFailureDialog(message);
    }

    /**
     * A failed later page is marked failed, so its row offers a retry and onRefresh is taken again.
     */
    private void loadMoreFailed() {
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void loadNewsDetailsCommentListComplete(NewsDetailsCommentListBean data) {
        swipeRefreshLayout.setRefreshing(false);
        // A non-empty page 1 replaces the adapter data and swaps the empty-state text for the
        // list. A later page is appended item by item. loadMoreComplete then allows the next page
        // to be requested.
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            // An empty or missing list on page 1 shows the empty-state text. On every page,
            // loadMoreEnd stops further requests: a page 4 reply with no items ends the list after
            // three pages.
            if (page == 1) {
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadSubmitPingComplete(String text) {
        // Tells receivers registered for this action that the article's comments changed, then
        // reloads from page 1 so the new comment appears at its place in the list.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.News_details");
        try {
            page = 1;
            mVm.getNewsDetailsCommentListData(user_id, article_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
