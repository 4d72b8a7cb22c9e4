/*
 * Shows the comments on one article, named by the "article_id" extra, as a paged list and lets the
 * user post a new one. The page field records the last page asked of the view model.
 * loadCommentsComplete replaces the list for page 1 and appends for later pages, and a failed
 * later page is handed back through loadMoreFailed. After a comment is posted, an update broadcast
 * goes out and page 1 is fetched again.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.VillageThingDetailsCommentAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IVillageThingDetailsCommentListView;
import com.valnora.laifucun.viewmodel.VillageThingDetailsCommentListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogComment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 村说事评论列表/详情
 */
public class VillageThingDetailsCommentListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IVillageThingDetailsCommentListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    LinearLayout china_rands_huifu;
    CircleImageView civ_myheader;

    VillageThingDetailsCommentListVM mVm;
    VillageThingDetailsCommentAdapter adapter;

    /**
     * Number of the last page requested; reset to 1 by refresh and after posting, raised by
     * load-more, lowered again when that load fails.
     */
    int page = 1;

    String article_id;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        china_rands_huifu = findViewById(R.id.china_rands_huifu);
        china_rands_huifu.setOnClickListener(this);
        civ_myheader = findViewById(R.id.civ_myheader);

    }

    @Override
    protected void initData() {
        super.initData();

        // Reads the value saved under "face" (default empty) and loads it into civ_myheader with
        // Glide.
        String face = (String) SharedPrefUtility.getParam(this, "face", "");
        Glide.with(mContext).load(face).into(civ_myheader);

        // Every request in this screen goes through mVm, so it must exist before onCreate asks for
        // page 1.
        mVm = new VillageThingDetailsCommentListVM(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VillageThingDetailsCommentAdapter(R.layout.item_post_details_comment);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The page is raised before the request, so a failure is undone by
                    // loadMoreFailed; for example page 3 fails, page drops back to 2, and the
                    // retry asks for 3 again.
                    page++;
                    mVm.getVillageThingDetailsCommentData(user_id, article_id, String.valueOf(page));
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemButtonClick(new VillageThingDetailsCommentAdapter.OnItemButtonClick() {
            @Override
            public void onButtonDesClick(VillageThingDetailsCommentBean.ListBean data, View view) {
                Intent intent = new Intent(mContext,UserHomePageActivity.class);
                // Opens the commenter's home page, passing that comment's user id under
                // "_user_id".
                intent.putExtra("_user_id",data.getUser_id());
                startActivity(intent);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_thing_details_comment_list);
        setTitle("全部评论");

        // Kept for every later page request and for posting; the first page is requested straight
        // after.
        article_id = getIntent().getStringExtra("article_id");

        try {
            // Needs mVm from initData; if it were still null this call would throw.
            mVm.getVillageThingDetailsCommentData(user_id, article_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.china_rands_huifu) {
            DialogComment dialogComment = new DialogComment(mContext);
            dialogComment.show();

            dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(String title, View view) {
                    // The dialog closes before the text is checked, so empty input closes it and
                    // shows only the toast; the user must tap again to retry.
                    dialogComment.dismiss();

                    // TextUtils.isEmpty is true for both null and "", so neither reaches the
                    // server.
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.show(mContext, "评论内容不能为空");
                    } else {
                        try {
                            mVm.getSubmitCommentData(user_id, article_id, title);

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
            page = 1;
            mVm.getVillageThingDetailsCommentData(user_id, article_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFailure(String message) {
        // Rolls back a failed load-more before the base class reports the message.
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
    public void loadCommentsComplete(VillageThingDetailsCommentBean data) {
        // A null or empty list ends loading. An empty list on page 1 still replaces the list.
        if (data.getList() != null) {
            // Page 1 swaps in the whole list; later pages add each item to the end, keeping
            // earlier ones.
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            // An empty page means no more comments: page 4 returning 0 items calls loadMoreEnd,
            // which stops further load-more requests.
            if (data.getList().isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            swipeRefreshLayout.setRefreshing(false);

        } else {
            adapter.loadMoreEnd();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadSubmitCommentComplete(String msg) {
        // VillageThingListActivity listens for this action and reloads its first page, so its list
        // reflects the new comment.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.VILLAGE");

        try {
            // Reloading from page 1 brings the new comment into the list, which setNewData then
            // replaces.
            page = 1;
            mVm.getVillageThingDetailsCommentData(user_id, article_id, String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
